/*
 * Treats the banner's first layout pass as its display: it reports a show and calls the listener's
 * onShow with the position and view.
 */
package ad.display;

import android.view.View;

import app.device.AdTracker;

import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 常规广告展现
 * 上传后台展现
 */
public class BannerLayoutListener implements View.OnLayoutChangeListener {
    public final BannerRenderTask renderTask;
    public final View view;

    public BannerLayoutListener(BannerRenderTask renderTask, View view) {
        this.renderTask = renderTask;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 移除重新测量监听
        this.view.removeOnLayoutChangeListener(this);

        // 上传广告素材展现事件
        AdTracker.getInstance().reportShow();

        // 主动触发回调
        OnBannerAdListener listener = renderTask.loadThread.listener;
        if (listener != null) {
            listener.onShow(SdkProviderType.MANGO, renderTask.loadThread.position, view);
        }
    }
}
