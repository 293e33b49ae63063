/*
 * Handles a tap on the banner view. It tells the listener about the click and reports it. Then it
 * tries the deep link and, if the link is absent or cannot start, falls back to the template's
 * operation type. Type 2 opens the H5 URL in WebViewActivity. Types 1 and 3 report the start of a
 * download and fetch the APK, ending in ApkDownloadCallback. Any other type does nothing more.
 */
package ad.display;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.device.AdTracker;
import app.api.AdApi;
import app.sdk.model.AdResponse.AdPosition.AdItem;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdLink;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdTemplate;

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
            // The listener gets the view stored in this object, not the v argument;
            // BannerRenderTask binds both to the same banner view.
            listener.onClick(SdkProviderType.MANGO, renderTask.loadThread.position, view);
        }

        BannerLoadThread loadThread = renderTask.loadThread;
        BannerAdLoader loader = loadThread.loader;
        Activity activity = loadThread.activity;
        int position = loadThread.position;
        OnBannerAdListener adListener = loadThread.listener;
        AdItem item = loadThread.response.positions.get(0).items.get(0);

        // 上传后台点击
        AdTracker.getInstance().reportClick(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

        // 优先打开深度链接，失败时按广告类型处理
        AdLink link = item.link;
        if (link != null && !TextUtils.isEmpty(link.deeplinkUrl)) {
            // If the deep-link activity cannot start, for example because no app handles the URI,
            // the exception is swallowed and control falls through to the template handling.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link.deeplinkUrl)));
                AdTracker.getInstance().reportDeeplinkClick();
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
                int actionType = template.operationType;
                if (actionType != 1) {
                    if (actionType == 2) {
                        WebViewActivity.start(activity, adLink.h5Url);
                        return;
                    }
                    if (actionType != 3) {
                        return;
                    }
                }
                AdTracker.getInstance().reportStartDown();
                // The file name is the current epoch milliseconds plus ".apk": a click at time t
                // ms saves to "t.apk", so clicks in different milliseconds get distinct names.
                AdApi.getInstance().downloadFile(activity, item.link.downloadUrl, System.currentTimeMillis() + ".apk",
                        new ApkDownloadCallback(loader, activity, adListener, position));
            }
        }
    }
}
