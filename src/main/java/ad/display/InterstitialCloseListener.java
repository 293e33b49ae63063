/*
 * Dismisses the interstitial dialog if it is still showing, then calls the listener's onClose.
 */
package ad.display;

import android.view.View;

import app.dialog.AdDialog;
import app.dialog.DialogFactory;

import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 插屏广告点击关闭按钮：
 * 关闭广告对话框，回调关闭方法
 */
public class InterstitialCloseListener implements View.OnClickListener {
    public final InterstitialRenderTask renderTask;
    public final AdDialog adDialog;

    public InterstitialCloseListener(InterstitialRenderTask renderTask, AdDialog adDialog) {
        this.renderTask = renderTask;
        this.adDialog = adDialog;
    }

    @Override
    public void onClick(View v) {
        // 关闭显示广告对话框
        DialogFactory.getInstance();
        // Checking isShowing avoids dismissing a dialog that is already closed. An exception from
        // dismiss is printed and swallowed, so onClose is still delivered.
        if (adDialog != null && adDialog.isShowing()) {
            try {
                adDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 回调关闭方法
        OnInterstitialAdListener listener = renderTask.loadThread.listener;
        if (listener != null) {
            // Unlike the banner close listener, no view is passed here; onClose receives only the
            // provider type.
            listener.onClose(SdkProviderType.MANGO);
        }
    }
}
