/*
 * Target for an ImageView whose reported width or height falls back to the view's max width or
 * height when the base ViewTarget gives zero or less.
 */
package app.image.target;

import android.view.View;
import android.widget.ImageView;

/**
 * An implementation of {@link ViewTarget} which is used for {@link ImageView}.
 */
public class ImageViewTarget extends ViewTarget {
  public ImageViewTarget(ImageView imageView) {
    super(imageView);
  }

  @Override public int getTargetWidth() {
    int imageSize = super.getTargetWidth();
    // If the view has already been collected, the non-positive base value is returned unchanged.
    if (imageSize <= 0) {
      ImageView imageView = (ImageView) viewReference.get();
      if (imageView != null) {
        imageSize = imageView.getMaxWidth();
      }
    }
    return imageSize;
  }

  @Override public int getTargetHeight() {
    int imageSize = super.getTargetHeight();
    if (imageSize <= 0) {
      ImageView imageView = (ImageView) viewReference.get();
      if (imageView != null) {
        imageSize = imageView.getMaxHeight();
      }
    }
    return imageSize;
  }

  @Override
  public View getView() {
    return (ImageView) super.getView();
  }
}
