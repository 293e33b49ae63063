// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.banner;

import java.util.Map;

public class WMBannerAdRequest {
    public final String placementId;

    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
