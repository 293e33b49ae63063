package ad.display;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.device.AdTracker;
import app.sdk.ad.download.ApkDownloader;
import app.sdk.ad.model.AdResponse.AdGroup.AdItem;
import app.sdk.ad.model.AdResponse.AdGroup.AdItem.AdLink;
import app.sdk.ad.model.AdResponse.AdGroup.AdItem.AdTemplate;

import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.pelmebex.wakeupsdk.ui.WebViewActivity;

/**
 * 常规广告点击View
 * 回调点击事件，上传后台点击，跳转链接/下载
 */
public class BannerClickListener implements View.OnClickListener {
    public final BannerRenderTask renderTask;
    public final View view;

    public BannerClickListener(BannerRenderTask renderTask, View view) {
        this.renderTask = renderTask;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 点击回调
        OnBannerAdListener listener = renderTask.loadThread.listener;
        if (listener != null) {
            listener.onClick(SdkProviderType.MANGO, renderTask.loadThread.position, view);
        }

        BannerLoadThread loadThread = renderTask.loadThread;
        BannerAdLoader loader = loadThread.loader;
        Activity activity = loadThread.activity;
        int position = loadThread.position;
        OnBannerAdListener adListener = loadThread.listener;
        AdItem item = loadThread.response.groups.get(0).items.get(0);

        // 上传后台点击
        AdTracker.getInstance().trackClick(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

        // 优先打开深度链接，失败时按广告类型处理
        AdLink link = item.link;
        if (link != null && !TextUtils.isEmpty(link.deepLink)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link.deepLink)));
                AdTracker.getInstance().trackDeepLink();
                if (adListener != null) {
                    adListener.onLeftApplication(SdkProviderType.MANGO, position);
                }
                return;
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
                        return;
                    }
                    if (actionType != 3) {
                        return;
                    }
                }
                AdTracker.getInstance().trackDownloadClick();
                ApkDownloader.getInstance().download(activity, item.link.downloadUrl, System.currentTimeMillis() + ".apk",
                        new ApkDownloadCallback(loader, activity, adListener, position));
            }
        }
    }
}
