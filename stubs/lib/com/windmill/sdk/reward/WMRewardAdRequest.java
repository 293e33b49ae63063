// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.reward;

import java.util.Map;

public class WMRewardAdRequest {
    public final String placementId;

    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
