/*
 * Posted to the UI thread when InterstitialLoadThread fails. It reports an image error with a
 * fixed message to the listener, if there is one; the original exception does not reach the
 * listener.
 */
package ad.display;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 插屏广告异常
 */
public class InterstitialErrorTask implements Runnable {
    public final InterstitialLoadThread loadThread;

    public InterstitialErrorTask(InterstitialLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public void run() {
        OnInterstitialAdListener listener = loadThread.listener;
        if (listener != null) {
            listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_IMAGE_ERROR, "插屏素材加载失败"));
        }
    }
}
