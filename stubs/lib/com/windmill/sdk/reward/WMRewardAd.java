// Part of the WindMill SDK stand-in (see WindMillAd): a reward-video placement, served by the
// custom adapter that WMDashboard names for it.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.base.WMFullScreenAd;

public class WMRewardAd extends WMFullScreenAd {
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(activity, request.placementId);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPlayError(WindMillError error) {
        listener.onVideoAdPlayError(error, placement.placementId);
    }

    @Override
    public void onLoad() {
        listener.onVideoAdLoadSuccess(placement.placementId);
    }

    @Override
    public void onLoadFail(WMAdapterError error) {
        listener.onVideoAdLoadError(new WindMillError(error.code, error.message), placement.placementId);
    }

    @Override
    public void onShow() {
        listener.onVideoAdPlayStart(adInfo);
    }

    @Override
    public void onClick() {
        listener.onVideoAdClicked(adInfo);
    }

    @Override
    public void onClose() {
        listener.onVideoAdClosed(adInfo);
    }

    @Override
    public void onPlayComplete() {
        listener.onVideoAdPlayEnd(adInfo);
    }

    @Override
    public void onReward(boolean valid) {
        listener.onVideoRewarded(adInfo, new WMRewardInfo(valid));
    }
}
