/*
 * Gives a view's size for image loading without keeping the view alive. Once the view is
 * collected, both sizes are 0 and getView returns null.
 */
package app.image.target;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * A target view, held weakly. Its size is the laid-out size, or else the exact size its layout
 * params ask for; 0 when neither is known.
 */
public class ViewTarget implements ImageTarget {
  protected final WeakReference<View> viewReference;

  public ViewTarget(View view) {
    viewReference = new WeakReference<>(view);
  }

  public int getTargetWidth() {
    View view = viewReference.get();
    if (view == null) {
      return 0;
    }
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // MATCH_PARENT (-1) and WRAP_CONTENT (-2) in the params clamp to 0. For example, a view not
    // yet laid out with width 200 in its params gives 200.
    return view.getWidth() > 0 ? view.getWidth() : params != null ? Math.max(params.width, 0) : 0;
  }

  public int getTargetHeight() {
    View view = viewReference.get();
    if (view == null) {
      return 0;
    }
    ViewGroup.LayoutParams params = view.getLayoutParams();
    return view.getHeight() > 0 ? view.getHeight() : params != null ? Math.max(params.height, 0) : 0;
  }

  public View getView() {
    return viewReference.get();
  }
}
