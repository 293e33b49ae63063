/*
 * Checks that an ImageView target reports its size and that the sampling and scaling helpers turn
 * a 1600x1600 image into the expected divisors and factors for fitting inside and for cropping.
 */
package app.image.util;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.model.ScaleType;
import app.image.model.Size;
import app.image.target.ImageViewTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapSizingTest {
  @Test
  public void sizesAnImageForAView() {
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    // The height is WRAP_CONTENT, so the target has no fixed height to report.
    view.setLayoutParams(new ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
    view.setMaxHeight(300);
    ImageViewTarget target = new ImageViewTarget(view);
    // the width comes from the layout, the unknown height from the view's max height
    Size viewSize = new Size(target.getTargetWidth(), target.getTargetHeight());
    assertEquals(400, viewSize.width);
    assertEquals(300, viewSize.height);

    Size image = new Size(1600, 1600);
    assertEquals(4, BitmapSizing.calculateInSampleSize(image, viewSize, ScaleType.FIT_INSIDE, true));
    assertEquals(2, BitmapSizing.calculateInSampleSize(image, viewSize, ScaleType.CROP, true));
    // 0.1875 is 300/1600, the smaller side ratio, while 0.25 below is 400/1600, the larger one.
    assertEquals(0.1875f, BitmapSizing.calculateScale(image, viewSize, ScaleType.FIT_INSIDE, false), 1e-6);
    assertEquals(0.25f, BitmapSizing.calculateScale(image, viewSize, ScaleType.CROP, false), 1e-6);
    // a side over the texture limit (at least 2048) forces a larger sample size
    assertEquals(3, BitmapSizing.computeMaxSampleSize(new Size(5000, 3000)));
    assertEquals(3, BitmapSizing.calculateInSampleSize(new Size(5000, 3000), new Size(4000, 3000),
        ScaleType.FIT_INSIDE, false));
  }
}
