/*
 * Loads a splash ad for one slot and shows it inside a caller-supplied container. loadAd requests
 * the ad list and counts and fills the ads on a background thread, saving the result in mAdResult
 * and the price in eCMP. It then reports onLoad or onError on the main thread through mHandler.
 * showAd(container) hands mAdResult, the container, the sdk id and the listener to a
 * WakeUpLauncher, so it must follow a load that produced at least one ad.
 */
package com.pelmebex.wakeupsdk.open;

import ad.display.WakeUpLauncher;
import app.api.AdApi;
import app.device.AdParser;
import app.net.callback.ResultCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 开屏广告
 */
public class SplashAd {
    public final Context mContext;
    public final int mSdkId;
    public final String mPosId;
    public final OnSplashAdListener mListener;
    /**
     * -1 marks no parsed price yet; a reply without ads leaves the value from any earlier load.
     */
    public int eCMP = -1;

    /**
     * Written on the parse thread and read by showAd; it is not reset between loads.
     */
    public String mAdResult;

    public final Handler mHandler;

    public SplashAd( Context context,
                     int sdkId,
                     String posId,
                     OnSplashAdListener listener) {
        this.mContext = context;
        this.mSdkId = sdkId;
        this.mPosId = posId;
        this.mListener = listener;
        // Main-looper handler used to deliver the parse outcome to the listener on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取平均eCMP
     *
     * @return int
     */
    public int getECMP() {
        return eCMP;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // 请求广告
        AdApi.getInstance().requestAdList(mPosId, 3, new ResultCallback() {
            @Override
            public void onFail(ErrorMessage error) {
                // Request failures are forwarded immediately with the MANGO tag, without switching
                // threads.
                if (mListener != null) {
                    mListener.onError(SdkProviderType.MANGO, error);
                }
            }
            @Override
            public void onSuccess(String result) {
                Thread thread = new Thread() {
                    public int size = 0;
                    @Override
                    public void run() {
                        // The count decides everything that follows: with 0, nothing is stored and
                        // the listener gets an error; with 1 or more, the result and price are
                        // stored before onLoad is posted.
                        size = AdParser.getInstance().getAdInfoCount(result);
                        if (size > 0) {
                            mAdResult = (AdParser.getInstance().fillClickIds(result));
                            eCMP = AdParser.getInstance().getPrice(result);
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    // onLoad is posted only after mAdResult has been assigned, so
                                    // a showAd call from onLoad sees the new result.
                                    if (size > 0) {
                                        mListener.onLoad(SdkProviderType.MANGO);
                                    } else {
                                        mListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_BEAN_NULL,"解析无广告"));
                                    }
                                }
                            }
                        });
                    }
                };
                thread.start();
            }
        });

    }

    /**
     * 显示广告
     */
    public void showAd(ViewGroup bannerContainer) {
        // An empty or missing result makes showAd a silent no-op, for example when it is called
        // before loadAd completes.
        if (TextUtils.isEmpty(mAdResult)) {
            return;
        }
        // The container is passed through for the launcher to use, and the launcher reference is
        // discarded.
        @SuppressWarnings("unused")
        WakeUpLauncher wakeUpLauncher = new WakeUpLauncher(mContext,bannerContainer, this.mSdkId, mListener, mAdResult);

    }
}
