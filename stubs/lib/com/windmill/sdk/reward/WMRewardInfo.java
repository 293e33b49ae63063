// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.reward;

public class WMRewardInfo {
    public final boolean isReward;

    public WMRewardInfo(boolean isReward) {
        this.isReward = isReward;
    }
}
