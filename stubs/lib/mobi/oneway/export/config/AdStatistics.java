// Stand-in for AdStatistics of the OneWay ad SDK (not available): per-event counters; each query gives (time now in ms, how many such events so far).
package mobi.oneway.export.config;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import mobi.oneway.export.enums.AdType;

public class AdStatistics {
    private final Map<String, Long> counts = new HashMap<>();

    public Pair<Long, Long> getReadyStats(AdType type) {
        return next("ready" + type);
    }

    public Pair<Long, Long> getFailStats(AdType type) {
        return next("fail" + type);
    }

    public Pair<Long, Long> getStats(boolean show) {
        return next(show ? "show" : "event");
    }

    private Pair<Long, Long> next(String key) {
        Long n = counts.get(key);
        n = n == null ? 1L : n + 1;
        counts.put(key, n);
        return new Pair<>(System.currentTimeMillis(), n);
    }
}
