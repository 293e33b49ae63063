// Part of the WindMill SDK stand-in (see WindMillAd): a native placement. The ManGo network has no
// native adapter, so the stand-in fills native placements itself with the ads WMDashboard.natives
// names for them (the real SDK gets them from its networks); any other placement ends in onError.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.WMDashboard;
import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final Activity activity;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> ads = new ArrayList<>();

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        String[] ad = WMDashboard.natives.get(request.placementId);
        if (ad == null) {
            listener.onError(new WindMillError(600100, "no native ad for placement " + request.placementId), request.placementId);
            return;
        }
        ads.clear();
        for (int i = 0; i < Math.max(1, request.adCount); i++) {
            ads.add(new WMNativeAdData(activity, ad));
        }
        listener.onFeedAdLoad(request.placementId);
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return ads;
    }

    public void destroy() {
        ads.clear();
    }
}
