// Part of the WindMill SDK stand-in: what the WindMill dashboard would hold for this app.
// One custom network ("ManGo": its proxy class and custom_info) and, per placement id, the custom
// adapter class WindMill loads and the ManGo position id handed to it as "placementId".
// Public so that the start and tests can point it elsewhere.
package com.windmill.sdk;

import java.util.HashMap;
import java.util.Map;

public class WMDashboard {
    public static String customProxy = "com.pelmebex.bidding.adapter.MGProxy";
    public static String customInfo = "{\"AppID\":\"mg100001\",\"AppKey\":\"mgkey100001\"}";
    /** placement id -> {adapter class, ManGo posId} */
    public static final Map<String, String[]> placements = new HashMap<>();

    static {
        String adapters = "com.pelmebex.bidding.adapter.";
        placements.put("YOUR_MG_INTERSTITIAL_AD_ID", new String[]{adapters + "MGInterstitialAdapter", "20001"});
        placements.put("YOUR_INTERSTITIAL_AD_ID", new String[]{adapters + "MGInterstitialAdapter", "20001"});
        placements.put("YOUR_MG_REWARD_AD_ID", new String[]{adapters + "MGRewardAdapter", "20002"});
    }
}
