/*
 * Runs on the UI thread after BannerLoadThread fails, and reports an image error to the listener
 * if there is one.
 */
package ad.display;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 常规广告异常
 */
public class BannerErrorTask implements Runnable {
    public final BannerLoadThread loadThread;

    public BannerErrorTask(BannerLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public void run() {
        OnBannerAdListener listener = loadThread.listener;
        if (listener != null) {
            // The error carries a fixed message; the exception that was caught is not passed on.
            listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_IMAGE_ERROR, "Banner素材加载失败"));
        }
    }
}
