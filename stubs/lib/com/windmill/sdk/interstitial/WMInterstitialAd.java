// Part of the WindMill SDK stand-in (see WindMillAd): an interstitial placement, served by the
// custom adapter that WMDashboard names for it.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.base.WMFullScreenAd;

public class WMInterstitialAd extends WMFullScreenAd {
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(activity, request.placementId);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPlayError(WindMillError error) {
        listener.onInterstitialAdPlayError(error, placement.placementId);
    }

    @Override
    public void onLoad() {
        listener.onInterstitialAdLoadSuccess(placement.placementId);
    }

    @Override
    public void onLoadFail(WMAdapterError error) {
        listener.onInterstitialAdLoadError(new WindMillError(error.code, error.message), placement.placementId);
    }

    @Override
    public void onShow() {
        listener.onInterstitialAdPlayStart(adInfo);
    }

    @Override
    public void onClick() {
        listener.onInterstitialAdClicked(adInfo);
    }

    @Override
    public void onClose() {
        listener.onInterstitialAdClosed(adInfo);
    }

    @Override
    public void onPlayComplete() {
        listener.onInterstitialAdPlayEnd(adInfo);
    }

    @Override
    public void onReward(boolean valid) {
    }
}
