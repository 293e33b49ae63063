/*
 * Removes the banner view from its parent, then passes that view to the listener's onClose.
 */
package ad.display;

import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 常规广告点击关闭按钮：
 * 移除广告View，回调关闭方法
 */
public class BannerCloseListener implements View.OnClickListener {
    public final BannerRenderTask renderTask;
    public final View view;

    public BannerCloseListener(BannerRenderTask renderTask, View view) {
        this.renderTask = renderTask;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 移除广告View
        if (view.getParent() == null) {
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);

        // 回调关闭方法
        OnBannerAdListener listener = renderTask.loadThread.listener;
        if (listener != null) {
            listener.onClose(SdkProviderType.MANGO, view);
        }
    }
}
