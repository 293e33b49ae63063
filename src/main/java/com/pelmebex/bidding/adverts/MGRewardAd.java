/*
 * Wraps one rewarded video ad unit: it exposes load, isReady, show and destroy, and translates the
 * underlying WMRewardAd's callbacks into OnRewardVideoListener events. The adapter is registered
 * once in the constructor and reads mListener when each event fires, so events that arrive with no
 * listener set are dropped. The reward is forwarded as its own onReward event, separate from
 * onPlayFinished and onClose, and carries no reward details.
 */
package com.pelmebex.bidding.adverts;

import android.app.Activity;

import com.pelmebex.bidding.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Locale;

public class MGRewardAd {
    public final Activity mActivity;
    public final WMRewardAd mAdvert;
    public OnRewardVideoListener mListener;

    public MGRewardAd(Activity activity, String codeId) {
        mActivity = activity;
        // An empty options map is passed where the request accepts extra parameters.
        mAdvert = new WMRewardAd(mActivity, new WMRewardAdRequest(codeId, null, new HashMap<>()));
        mAdvert.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {
                if (mListener != null) mListener.onLoad();
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                if (mListener != null) mListener.onShow();
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                if (mListener != null) mListener.onPlayFinished();
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String s) {
                // Playback and load errors both become a provider error whose text joins the SDK
                // code and message with "=>". For example, code 7 with message "m" gives "7=>m".
                if (mListener != null) mListener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, String.format(Locale.getDefault(), "%1$d=>%2$s", windMillError.getErrorCode(), windMillError.getMessage())));
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                // Neither AdInfo nor WMRewardInfo is passed on, so the listener learns only that a
                // reward was granted.
                if (mListener != null) mListener.onReward();
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                if (mListener != null) mListener.onClose();
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String s) {
                if (mListener != null) mListener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, String.format(Locale.getDefault(), "%1$d=>%2$s", windMillError.getErrorCode(), windMillError.getMessage())));
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                if (mListener != null) mListener.onClick();
            }
        });
    }

    public void destroy() {
        mAdvert.destroy();
    }

    public boolean isReady() {
        return mAdvert.isReady();
    }

    public void loadAd() {
        mAdvert.loadAd();
    }

    public void setOnRewardVideoListener(OnRewardVideoListener listener) {
        mListener = listener;
    }

    /**
     * Shows the ad in the Activity given to the constructor. Readiness is not checked here, and
     * isReady is available to callers for that.
     */
    public void showAd() {
        mAdvert.show(mActivity, null);
    }
}
