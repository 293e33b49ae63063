// Part of the WindMill SDK stand-in (see WindMillAd): a native placement. The dashboard's only
// custom network (ManGo) has no native adapter, so every load ends in onError.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final String placementId;

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        placementId = request.placementId;
    }

    public void loadAd(NativeAdLoadListener listener) {
        listener.onError(new WindMillError(600100, "no native adapter for placement " + placementId), placementId);
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return new ArrayList<>();
    }

    public void destroy() {
    }
}
