// Stand-in for the SmoothWeight library (cn.toray.weight), which is not available here: smooth
// weighted round-robin choice of ids, per key, with the running weights kept in
// SharedPreferences so the rotation continues across restarts.
// Usage: SmoothWeight.with(ctx).load(key).source(idToWeight); ... .load(key).get(excludedIds)
package cn.toray.weight;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SmoothWeight {
    private final SharedPreferences prefs;

    private SmoothWeight(Context context) {
        prefs = context.getSharedPreferences("SmoothWeight", Context.MODE_PRIVATE);
    }

    public static SmoothWeight with(Context context) {
        return new SmoothWeight(context);
    }

    public Group load(String key) {
        return new Group(key);
    }

    public class Group {
        private final String key;

        Group(String key) {
            this.key = key;
        }

        /** Sets the ids and weights of this key; ids kept keep their running weight. */
        public void source(Map<Integer, Integer> weights) {
            synchronized (SmoothWeight.class) {
                JSONObject old = read();
                JSONObject state = new JSONObject();
                try {
                    for (Map.Entry<Integer, Integer> e : weights.entrySet()) {
                        JSONArray prev = old.optJSONArray(String.valueOf(e.getKey()));
                        state.put(String.valueOf(e.getKey()), new JSONArray().put(e.getValue()).put(prev == null ? 0 : prev.optInt(1)));
                    }
                } catch (JSONException ignored) {
                }
                prefs.edit().putString(key, state.toString()).apply();
            }
        }

        /**
         * Picks the next id among those not excluded: every candidate's running weight grows by
         * its weight, the largest wins and drops by the candidates' total. -1 when none is left.
         */
        public int get(List<Integer> excluded) {
            synchronized (SmoothWeight.class) {
                JSONObject state = read();
                int best = -1;
                int bestCurrent = Integer.MIN_VALUE;
                int total = 0;
                try {
                    for (Iterator<String> it = state.keys(); it.hasNext(); ) {
                        String id = it.next();
                        JSONArray entry = state.getJSONArray(id);
                        if (excluded.contains(Integer.valueOf(id)) || entry.getInt(0) <= 0) {
                            continue;
                        }
                        int current = entry.getInt(1) + entry.getInt(0);
                        entry.put(1, current);
                        total += entry.getInt(0);
                        if (current > bestCurrent) {
                            bestCurrent = current;
                            best = Integer.parseInt(id);
                        }
                    }
                    if (best != -1) {
                        JSONArray winner = state.getJSONArray(String.valueOf(best));
                        winner.put(1, winner.getInt(1) - total);
                        prefs.edit().putString(key, state.toString()).apply();
                    }
                } catch (JSONException e) {
                    return -1;
                }
                return best;
            }
        }

        private JSONObject read() {
            try {
                return new JSONObject(prefs.getString(key, "{}"));
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }
}
