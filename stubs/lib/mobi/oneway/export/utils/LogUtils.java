// Stand-in for LogUtils of the OneWay ad SDK (not available): debug logging.
package mobi.oneway.export.utils;

import android.util.Log;

public final class LogUtils {
    public static void log(Object msg) {
        Log.d("OnewaySdk", String.valueOf(msg));
    }
}
