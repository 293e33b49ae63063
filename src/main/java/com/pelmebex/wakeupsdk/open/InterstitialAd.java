/*
 * Loads an interstitial ad for one slot in two steps. loadAd fetches and parses the ad list, then
 * reports onLoad or onError on the main thread; showAd then hands the stored result to an
 * InterstitialAdLoader. The two calls share state through mAdResult, which the background parse
 * thread writes and showAd reads, so showAd does nothing until a load has produced ads. getECMP
 * returns the parsed price.
 */
package com.pelmebex.wakeupsdk.open;

import ad.display.InterstitialAdLoader;
import app.api.AdApi;
import app.device.AdParser;
import app.net.callback.ResultCallback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 插屏广告
 */
public class InterstitialAd {
    public final Activity mContext;
    public final int mSdkId;
    public final String mPosId;
    public final OnInterstitialAdListener mListener;
    /**
     * -1 means no ad with a price has been parsed yet; an empty reply does not reset it.
     */
    public int eCMP = -1;
    /**
     * Written only by the parse thread when the reply has ads. It is never cleared, so a later
     * empty reply or a repeated showAd reuses the last good result.
     */
    public String mAdResult;
    public final Handler mHandler;

    public InterstitialAd(Activity context,int sdkId,String posId, OnInterstitialAdListener listener) {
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


    public void loadAd() {
        // 请求广告
        AdApi.getInstance().requestAdList(mPosId, 3, new ResultCallback() {
            @Override
            public void onFail(ErrorMessage error) {
                // Request failures reach the listener directly, without passing through mHandler.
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
                        // size is a field of the thread so the Runnable posted below can read the
                        // count after run has set it.
                        size = AdParser.getInstance().getAdInfoCount(result);
                        if (size > 0) {
                            mAdResult = (AdParser.getInstance().fillClickIds(result));
                            eCMP = AdParser.getInstance().getPrice(result);
                        }
                        // Posting to mHandler moves the load and no-ad callbacks onto the main
                        // thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    if (size > 0) {
                                        mListener.onLoad(SdkProviderType.MANGO);
                                    } else {
                                        // A reply with zero ads becomes ERROR_BEAN_NULL, separate
                                        // from the request errors passed through onFail.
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
    public void showAd() {
        // Calling showAd before onLoad, or after only empty replies, returns silently without
        // notifying the listener.
        if (TextUtils.isEmpty(mAdResult)) {
            return;
        }
        // Only the constructor call matters; the reference is never used afterwards.
        @SuppressWarnings("unused")
        InterstitialAdLoader wakeUpLauncher = new InterstitialAdLoader(mContext,mSdkId, mListener, mAdResult);
    }
}
