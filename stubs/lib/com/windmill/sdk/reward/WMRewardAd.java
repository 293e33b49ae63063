// Part of the WindMill SDK stand-in (see WindMillAd): a reward-video placement, served by the
// custom adapter that WMDashboard names for it.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.base.WMPlacement;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd implements WMCustomAdapter.Events {
    private final Activity activity;
    private final WMPlacement placement;
    private final AdInfo adInfo = new AdInfo();
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.activity = activity;
        placement = new WMPlacement(request.placementId, this);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WMCustomRewardAdapter adapter = placement.newAdapter();
        if (adapter != null) {
            adapter.loadAd(activity, placement.localExtra, placement.serverExtra);
        }
    }

    public boolean isReady() {
        return placement.isReady();
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) {
            listener.onVideoAdPlayError(new WindMillError(600200, "ad not ready"), placement.placementId);
            return;
        }
        ((WMCustomRewardAdapter) placement.adapter).showAd(activity, options, placement.serverExtra);
    }

    public void destroy() {
        placement.destroy();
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
