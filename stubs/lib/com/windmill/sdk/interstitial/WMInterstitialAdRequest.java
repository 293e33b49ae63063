// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.interstitial;

import java.util.Map;

public class WMInterstitialAdRequest {
    public final String placementId;

    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
