// Part of the WindMill SDK stand-in (see WindMillAd): a banner placement, served by the custom
// adapter that WMDashboard names for it; the adapter's view is put into this one once loaded.
package com.windmill.sdk.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.base.WMPlacement;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends FrameLayout implements WMCustomAdapter.Events {
    private final Activity activity;
    private final AdInfo adInfo = new AdInfo();
    private WMPlacement placement;
    private WMBannerAdListener listener;

    public WMBannerView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The body is empty, so the flag is ignored; the SDK uses it to animate the change from one
     * banner to the next.
     */
    public void setAutoAnimation(boolean animate) {
    }

    public void loadAd(WMBannerAdRequest request) {
        placement = new WMPlacement(request.placementId, this);
        WMCustomBannerAdapter adapter = placement.newAdapter();
        if (adapter != null) {
            adapter.loadAd(activity, placement.localExtra, placement.serverExtra);
        }
    }

    @Override
    public void onLoad() {
        listener.onAdLoadSuccess(placement.placementId);
        View view = ((WMCustomBannerAdapter) placement.adapter).getBannerView();
        if (view != null) {
            removeAllViews();
            addView(view);
        }
    }

    @Override
    public void onLoadFail(WMAdapterError error) {
        listener.onAdLoadError(new WindMillError(error.code, error.message), placement.placementId);
    }

    @Override
    public void onShow() {
        listener.onAdShown(adInfo);
    }

    @Override
    public void onClick() {
        listener.onAdClicked(adInfo);
    }

    @Override
    public void onClose() {
        removeAllViews();
        listener.onAdClosed(adInfo);
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onReward(boolean valid) {
    }
}
