/*
 * Receives the result of an APK download. On success it reports the end of the download, passes
 * the returned content to the installer, reports the start of the install and tells the listener.
 * On failure it only shows a short toast.
 */
package ad.display;

import android.app.Activity;
import android.widget.Toast;

import app.common.support.util.DigestUtil;
import app.device.AdTracker;
import app.net.callback.TextCallback;

import com.pelmebex.bidding.R;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 下载文件回调
 * 回调监听完成，安装APK，安装上报
 */
public class ApkDownloadCallback implements TextCallback {
    /**
     * The context used both for installing and for the failure toast.
     */
    public final Activity activity;
    public final OnBannerAdListener listener;
    public final int position;

    public ApkDownloadCallback(BannerAdLoader loader, Activity activity, OnBannerAdListener listener, int position) {
        this.activity = activity;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onSuccess(String content) {
        // The end-of-download report comes before installApk, so the tracker records the end of
        // the download ahead of the start of the install.
        AdTracker.getInstance().reportEndDown();

        // 安装APK
        DigestUtil.installApk(activity, content);

        // 安装上报
        AdTracker.getInstance().reportStartInstall();

        // 回调完成下载
        if (listener != null) {
            listener.onDownloadFinished(SdkProviderType.MANGO, position);
        }
    }

    @Override
    public void onFailure(String message) {
        // No listener callback is made here, so the listener gets no onDownloadFinished for this
        // position when the download fails.
        Toast.makeText(activity, activity.getString(R.string.textDownloadFail), Toast.LENGTH_SHORT).show();
    }
}
