// Part of the TopOn (AnyThink) SDK stand-in (see ATRewardVideoAd): SDK start. Ads load only after it.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static volatile boolean initialized;

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }
}
