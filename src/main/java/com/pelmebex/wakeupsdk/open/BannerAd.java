/*
 * Loads a banner ad for one slot and shows it as soon as it arrives, so there is no separate show
 * step. loadAd requests the ad list and parses the reply on a new background thread, storing the
 * filled result and the price in fields. It then moves to the main thread through mHandler to call
 * the listener, and on success immediately builds a BannerAdLoader from the result. getECMP
 * returns that price, which is meaningful only after onLoad.
 */
package com.pelmebex.wakeupsdk.open;

import ad.display.BannerAdLoader;
import app.api.AdApi;
import app.device.AdParser;
import app.net.callback.ResultCallback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * Banner 信息流
 */
public class BannerAd {
    public final Activity mContext;
    public final int mSdkId;
    public final String mPosId;
    public final OnBannerAdListener mListener;
    /**
     * Stays -1 until a reply with at least one ad is parsed; a later empty reply leaves the
     * previous value in place.
     */
    public int eCMP = -1;

    public String mAdResult;

    /**
     * Bound to the main looper, so the load and no-ad callbacks run on the main thread rather than
     * on the parsing thread.
     */
    public final Handler mHandler;

    public BannerAd(Activity context,int sdkId, String posId, OnBannerAdListener listener) {
        this.mContext = context;
        this.mSdkId = sdkId;
        this.mPosId = posId;
        this.mListener = listener;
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
                // Request failures go straight to the listener, tagged MANGO, on whichever thread
                // AdApi calls back on.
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
                        // Counting and filling run off the main thread. size lives on the thread
                        // object so the posted Runnable can read it.
                        size = AdParser.getInstance().getAdInfoCount(result);
                        if (size > 0) {
                            mAdResult = (AdParser.getInstance().fillClickIds(result));
                            eCMP = AdParser.getInstance().getPrice(result);
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    if (size > 0) {
                                        mListener.onLoad(SdkProviderType.MANGO);
                                        // The loader is built right after onLoad with the stored
                                        // result and the same listener, so display follows every
                                        // successful load.
                                        new BannerAdLoader(mContext, mSdkId, mListener, mAdResult);
                                    } else {
                                        mListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析无广告"));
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
}
