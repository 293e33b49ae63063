/*
 * Handles a tap on the interstitial's image, icon or action text. It dismisses the dialog, reports
 * the click, calls onClick, opens the ad, and finally calls onClose. Opening tries the deep link
 * first; if the link is missing or cannot start, it uses the template's operation type. Type 2
 * opens the H5 page, types 1 and 3 start an APK download ending in InterstitialDownloadCallback,
 * and anything else does nothing. Every opening path leaves the labelled block toward the onClose
 * call.
 */
package ad.display;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.device.AdTracker;
import app.dialog.AdDialog;
import app.dialog.DialogFactory;
import app.api.AdApi;
import app.sdk.model.AdResponse.AdPosition.AdItem;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdLink;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdTemplate;

import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.pelmebex.wakeupsdk.ui.WebViewActivity;

/**
 * 插屏广告点击View
 * 回调点击事件，上传后台点击，跳转链接/下载
 */
public class InterstitialClickListener implements View.OnClickListener {
    public final InterstitialRenderTask renderTask;
    public final AdDialog adDialog;

    public InterstitialClickListener(InterstitialRenderTask renderTask, AdDialog adDialog) {
        this.renderTask = renderTask;
        this.adDialog = adDialog;
    }

    @Override
    public void onClick(View v) {
        // 关闭显示广告对话框
        DialogFactory.getInstance();
        // The isShowing check skips dismissing a dialog that is already gone. An exception from
        // dismiss is printed and ignored, so the click handling still continues.
        if (adDialog != null && adDialog.isShowing()) {
            try {
                adDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        InterstitialLoadThread loadThread = renderTask.loadThread;
        InterstitialAdLoader loader = loadThread.loader;
        Activity activity = loadThread.activity;
        int position = loadThread.position;
        OnInterstitialAdListener adListener = loadThread.listener;
        AdItem item = loadThread.response.positions.get(0).items.get(0);

        // 上传后台点击
        AdTracker.getInstance().reportClick(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

        // 点击回调
        if (adListener != null) {
            adListener.onClick(SdkProviderType.MANGO, position);
        }

        openAd:
        {
            // 优先打开深度链接，失败时按广告类型处理
            AdLink link = item.link;
            if (link != null && !TextUtils.isEmpty(link.deeplinkUrl)) {
                // If the deep link cannot start, the exception is swallowed and handling falls
                // through to the template's operation type.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link.deeplinkUrl)));
                    AdTracker.getInstance().reportDeeplinkClick();
                    if (adListener != null) {
                        adListener.onLeftApplication(SdkProviderType.MANGO, position);
                    }
                    // Breaking out of the block instead of returning still lets onClose run after
                    // a successful deep link.
                    break openAd;
                } catch (Exception e) {
                }
            }

            // 跳转链接/下载
            AdTemplate template = item.template;
            if (template != null) {
                AdLink adLink = item.link;
                if (adLink != null) {
                    int actionType = template.operationType;
                    if (actionType != 1) {
                        if (actionType == 2) {
                            WebViewActivity.start(activity, adLink.h5Url);
                            break openAd;
                        }
                        if (actionType != 3) {
                            break openAd;
                        }
                    }
                    AdTracker.getInstance().reportStartDown();
                    // This only starts the download; onClose below fires right away, before the
                    // download finishes.
                    AdApi.getInstance().downloadFile(activity, item.link.downloadUrl, System.currentTimeMillis() + ".apk",
                            new InterstitialDownloadCallback(loader, activity, adListener, position));
                }
            }
        }

        // 关闭回调
        OnInterstitialAdListener listener = renderTask.loadThread.listener;
        if (listener != null) {
            listener.onClose(SdkProviderType.MANGO);
        }
    }
}
