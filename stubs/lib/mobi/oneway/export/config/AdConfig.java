// Stand-in for AdConfig of the OneWay ad SDK (not available): one placement's config from its server, read from
// {"placement":"<slot id>","tag":"..","units":[{"source":<source id>,"slot":"<network slot id>","bid":<price>,"min":<floor>}]}.
package mobi.oneway.export.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    private final String placement;
    private final String tag;
    private final List<Placement> placements = new ArrayList<>();

    public AdConfig(JSONObject o) {
        placement = o.optString("placement");
        tag = o.optString("tag");
        JSONArray units = o.optJSONArray("units");
        for (int i = 0; units != null && i < units.length(); i++) {
            placements.add(new Placement(units.optJSONObject(i)));
        }
    }

    public String getPlacement() {
        return placement;
    }

    public String getTag() {
        return tag;
    }

    public List<Placement> getPlacements() {
        return placements;
    }

    public static class Placement {
        private final JSONObject o;

        Placement(JSONObject o) {
            this.o = o;
        }

        public int getSourceId() {
            return o.optInt("source");
        }

        public String getSlotId() {
            return o.optString("slot");
        }

        public int getBidPrice() {
            return o.optInt("bid");
        }

        public int getMinPrice() {
            return o.optInt("min");
        }
    }
}
