// Stand-in for BiddingReporter of the OneWay ad SDK (not available): the event and auction reports; here they go to the log.
package mobi.oneway.export.config;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.utils.LogUtils;

public class BiddingReporter {
    private final AdType adType;
    private final AdUnit unit;

    public BiddingReporter(AdType adType, AdUnit unit) {
        this.adType = adType;
        this.unit = unit;
    }

    public static String wrapValue(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    public void report(EventType type, JSONObject data) throws JSONException {
        send(data.put("event", type.name()));
    }

    public void report(int fecpm, int ecpm, Long sendTime, JSONArray units) throws JSONException {
        send(new JSONObject().put("event", EventType.winNotice.name()).put("fecpm", fecpm)
                .put("ecpm", ecpm).put("usid", sendTime).put("units", units));
    }

    private void send(JSONObject o) throws JSONException {
        LogUtils.log(o.put("type", adType.name()).put("adp", unit.getPlatform()).put("pid", unit.getId()));
    }
}
