// Part of the WindMill SDK stand-in (see WindMillAd): what the interstitial and reward-video ad
// objects share: their placement, loading it, the ready state and showing it. A shown ad is used up:
// the object is not ready again until the next load.
package com.windmill.sdk.base;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomFullScreenAdapter;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public abstract class WMFullScreenAd implements WMCustomAdapter.Events {
    private final Activity activity;
    protected final WMPlacement placement;
    protected final AdInfo adInfo = new AdInfo();
    private boolean shown;

    protected WMFullScreenAd(Activity activity, String placementId) {
        this.activity = activity;
        placement = new WMPlacement(placementId, this);
    }

    /** Tells the listener that show() found no loaded ad. */
    protected abstract void onPlayError(WindMillError error);

    public void loadAd() {
        shown = false;
        WMCustomFullScreenAdapter adapter = placement.newAdapter();
        if (adapter != null) {
            adapter.loadAd(activity, placement.localExtra, placement.serverExtra);
        }
    }

    public boolean isReady() {
        return !shown && placement.isReady();
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) {
            onPlayError(new WindMillError(600200, "ad not ready"));
            return;
        }
        shown = true;
        ((WMCustomFullScreenAdapter) placement.adapter).showAd(activity, options, placement.serverExtra);
    }

    public void destroy() {
        placement.destroy();
    }
}
