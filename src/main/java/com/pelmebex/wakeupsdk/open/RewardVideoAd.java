/*
 * Loads a rewarded video ad for one slot, then shows it on request. loadAd asks AdApi for the ad
 * list with 1 as the second argument, where the other ad types here pass 3. It parses the reply on
 * a background thread and reports onLoad or onError on the main thread through mHandler. showAd
 * passes the stored mAdResult, the sdk id and the listener to a RewardResponseParser, so the
 * result written by the load thread is what gets shown. This type takes a plain Context rather
 * than an Activity.
 */
package com.pelmebex.wakeupsdk.open;

import ad.display.RewardResponseParser;
import app.api.AdApi;
import app.device.AdParser;
import app.net.callback.ResultCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 激励视频
 */
public class RewardVideoAd {
    public final Context mContext;
    public final int mSdkId;
    public final String mPosId;
    public final OnRewardVideoListener mListener;
    /**
     * -1 until a reply with ads yields a price through AdParser.getPrice; empty replies keep the
     * old value.
     */
    public int eCMP = -1;
    /**
     * Set only when the parsed count is above zero and never cleared, so showAd can replay the
     * last loaded ad.
     */
    public String mAdResult;

    public final Handler mHandler;

    public RewardVideoAd(Context context,int sdkId ,String posId, OnRewardVideoListener listener) {
        this.mContext = context;
        this.mSdkId = sdkId;
        this.mPosId = posId;
        this.mListener = listener;
        // The main-looper handler is the only route by which the parse thread's outcome reaches
        // the listener.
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
        AdApi.getInstance().requestAdList(mPosId, 1, new ResultCallback() {
            @Override
            public void onFail(ErrorMessage error) {
                if (mListener != null) {
                    // Request-level errors bypass the handler and go to the listener on AdApi's
                    // callback thread.
                    mListener.onError(SdkProviderType.MANGO, error);
                }
            }
            @Override
            public void onSuccess(String result) {
                Thread thread = new Thread() {
                    public int size = 0;
                    @Override
                    public void run() {
                        // Parsing happens on a fresh thread for every successful reply; two
                        // overlapping loads would each write mAdResult and eCMP.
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
                                    } else {
                                        // Zero parsed ads are reported as ERROR_BEAN_NULL, even
                                        // though the request itself succeeded.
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
        // Nothing loaded means nothing shown, and no callback fires.
        if (TextUtils.isEmpty(mAdResult)) {
            return;
        }
        // Here the listener comes after the result in the argument list, unlike the interstitial
        // and splash loaders; the reference itself is unused.
        @SuppressWarnings("unused")
        RewardResponseParser wakeUpLauncher = new RewardResponseParser(mContext,this.mSdkId, mAdResult, mListener);

    }
}
