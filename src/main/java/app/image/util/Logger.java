/*
 * Logs through android.util.Log under the tag "d"; error, warn and throwable output always print,
 * while debug prints only when loggable is set.
 */
package app.image.util;

import android.util.Log;

import app.image.ImageLoader;

/**
 * 日志输出
 */
public final class Logger {
  public static volatile boolean loggable;

  public static void setLoggable(boolean loggable) {
    Logger.loggable = loggable;
  }

  /**
   * 日志输出Error
   */
  public static void error(String message, Object... args) {
    println(Log.ERROR, null, message, args);
  }

  public static void warn(String message, Object... args) {
    println(Log.WARN, null, message, args);
  }

  /**
   * 输出Debug日志
   */
  public static void debug(String message, Object... args) {
    if (loggable) {
      println(Log.DEBUG, null, message, args);
    }
  }

  /**
   * 日志输出异常
   */
  public static void logThrowable(Throwable th) {
    println(Log.ERROR, th, null);
  }

  public static void println(int priority, Throwable th, String message, Object... args) {
    // String.format runs only when args are given, so a message containing a stray % and no args
    // is logged as is.
    if (args.length > 0) {
      message = String.format(message, args);
    }

    if (th != null) {
      // With no message passed, a throwable's own message is used, then its stack trace is
      // appended.
      if (message == null) {
        message = th.getMessage();
      }
      message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(th));
    }

    final String TAG = ImageLoader.TAG;
    Log.println(priority, "d", message);
  }
}
