/*
 * Holds only the log tag constant, "ImageLoader".
 */
package app.image;

/**
 * 图片加载器
 */
public final class ImageLoader {
  public static final String TAG = "ImageLoader";
}
