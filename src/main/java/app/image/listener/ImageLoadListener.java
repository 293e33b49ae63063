/*
 * Callback for a finished asynchronous image load, with its URL, view and size.
 */
package app.image.listener;

import android.view.View;

/**
 * 图片异步加载回调接口
 */
public interface ImageLoadListener {
  void onImageLoaded(String url, View view, int width, int height);
}
