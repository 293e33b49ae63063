package app.image.transform;

import android.graphics.Bitmap;

/**
 * Interface for bitmaps post-processing.
 */
public interface BitmapTransformation {
  /**
   * Takes the source bitmap and returns the bitmap to use instead.
   */
  Bitmap transform(Bitmap inBitmap);
}
