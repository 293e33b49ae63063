// Part of the WindMill SDK stand-in (see WindMillAd): a splash placement, served by the custom
// adapter that WMDashboard names for it.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.base.WMPlacement;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd implements WMCustomAdapter.Events {
    private final Activity activity;
    private final WMPlacement placement;
    private final WMSplashAdListener listener;
    private final AdInfo adInfo = new AdInfo();

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        placement = new WMPlacement(request.placementId, this);
    }

    public void loadAdOnly() {
        WMCustomSplashAdapter adapter = placement.newAdapter();
        if (adapter != null) {
            adapter.loadAd(activity, null, placement.localExtra, placement.serverExtra);
        }
    }

    public void showAd(ViewGroup container) {
        if (placement.isReady()) {
            ((WMCustomSplashAdapter) placement.adapter).showAd(activity, container, placement.serverExtra);
        }
    }

    @Override
    public void onLoad() {
        listener.onSplashAdSuccessLoad(placement.placementId);
    }

    @Override
    public void onLoadFail(WMAdapterError error) {
        listener.onSplashAdFailToLoad(new WindMillError(error.code, error.message), placement.placementId);
    }

    @Override
    public void onShow() {
        listener.onSplashAdSuccessPresent(adInfo);
    }

    @Override
    public void onClick() {
        listener.onSplashAdClicked(adInfo);
    }

    @Override
    public void onClose() {
        listener.onSplashClosed(adInfo, null);
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onReward(boolean valid) {
    }
}
