// Part of the WindMill SDK stand-in (see WindMillAd): an interstitial placement, served by the
// custom adapter that WMDashboard names for it.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.base.WMPlacement;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd implements WMCustomAdapter.Events {
    private final Activity activity;
    private final WMPlacement placement;
    private final AdInfo adInfo = new AdInfo();
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.activity = activity;
        placement = new WMPlacement(request.placementId, this);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WMCustomInterstitialAdapter adapter = placement.newAdapter();
        if (adapter != null) {
            adapter.loadAd(activity, placement.localExtra, placement.serverExtra);
        }
    }

    public boolean isReady() {
        return placement.isReady();
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) {
            listener.onInterstitialAdPlayError(new WindMillError(600200, "ad not ready"), placement.placementId);
            return;
        }
        ((WMCustomInterstitialAdapter) placement.adapter).showAd(activity, options, placement.serverExtra);
    }

    public void destroy() {
        placement.destroy();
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
