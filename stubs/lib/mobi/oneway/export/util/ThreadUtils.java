// Stand-in for ThreadUtils of the OneWay ad SDK (not available): posts work to the main thread.
package mobi.oneway.export.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
