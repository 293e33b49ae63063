package ad.display;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.device.AdTracker;
import app.dialog.AdDialog;
import app.dialog.DialogFactory;
import app.sdk.ad.download.ApkDownloader;
import app.sdk.ad.model.AdResponse.AdGroup.AdItem;
import app.sdk.ad.model.AdResponse.AdGroup.AdItem.AdLink;
import app.sdk.ad.model.AdResponse.AdGroup.AdItem.AdTemplate;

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
        AdItem item = loadThread.response.groups.get(0).items.get(0);

        // 上传后台点击
        AdTracker.getInstance().trackClick(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

        // 点击回调
        if (adListener != null) {
            adListener.onClick(SdkProviderType.MANGO, position);
        }

        openAd:
        {
            // 优先打开深度链接，失败时按广告类型处理
            AdLink link = item.link;
            if (link != null && !TextUtils.isEmpty(link.deepLink)) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link.deepLink)));
                    AdTracker.getInstance().trackDeepLink();
                    if (adListener != null) {
                        adListener.onLeftApplication(SdkProviderType.MANGO, position);
                    }
                    break openAd;
                } catch (Exception e) {
                }
            }

            // 跳转链接/下载
            AdTemplate template = item.template;
            if (template != null) {
                AdLink adLink = item.link;
                if (adLink != null) {
                    int actionType = template.actionType;
                    if (actionType != 1) {
                        if (actionType == 2) {
                            WebViewActivity.start(activity, adLink.webUrl);
                            break openAd;
                        }
                        if (actionType != 3) {
                            break openAd;
                        }
                    }
                    AdTracker.getInstance().trackDownloadClick();
                    ApkDownloader.getInstance().download(activity, item.link.downloadUrl, System.currentTimeMillis() + ".apk",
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
