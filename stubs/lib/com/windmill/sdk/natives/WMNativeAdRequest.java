// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.natives;

import java.util.Map;

public class WMNativeAdRequest {
    public final String placementId;
    public final int adCount;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.adCount = adCount;
    }
}
