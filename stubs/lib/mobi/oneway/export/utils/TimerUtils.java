// Stand-in for TimerUtils of the OneWay ad SDK (not available): delayed tasks on the main thread.
package mobi.oneway.export.utils;

import android.os.Handler;
import android.os.Looper;

public final class TimerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
