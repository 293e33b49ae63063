/*
 * Handles the result of an interstitial ad's APK download. On success it reports the download end,
 * opens the system installer for the file, reports the install start and tells the listener. On
 * failure it shows a short toast. The activity is the context for both the installer and the
 * toast.
 */
package ad.display;

import android.app.Activity;
import android.widget.Toast;

import app.common.support.util.DigestUtil;
import app.device.AdTracker;
import app.net.callback.TextCallback;

import com.pelmebex.bidding.R;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 插屏广告下载文件回调
 * 回调监听完成，安装APK，安装上报
 */
public class InterstitialDownloadCallback implements TextCallback {
    public final Activity activity;
    public final OnInterstitialAdListener listener;
    public final int position;

    /**
     * position goes back unchanged as the id in onDownloadFinished.
     */
    public InterstitialDownloadCallback(InterstitialAdLoader loader, Activity activity, OnInterstitialAdListener listener, int position) {
        this.activity = activity;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onSuccess(String path) {
        // The install start is reported as soon as the installer intent is sent, before the user
        // acts on it.
        AdTracker.getInstance().reportEndDown();
        DigestUtil.installApk(activity, path);
        AdTracker.getInstance().reportStartInstall();
        if (listener != null) {
            listener.onDownloadFinished(SdkProviderType.MANGO, position);
        }
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(activity, activity.getString(R.string.textDownloadFail), Toast.LENGTH_SHORT).show();
    }
}
