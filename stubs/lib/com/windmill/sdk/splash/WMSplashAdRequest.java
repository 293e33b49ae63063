// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.splash;

import java.util.Map;

public class WMSplashAdRequest {
    public final String placementId;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
