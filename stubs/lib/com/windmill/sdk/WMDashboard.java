// Part of the WindMill SDK stand-in: what the WindMill dashboard would hold for this app.
// One custom network ("ManGo": its proxy class and custom_info) and, per placement id, the custom
// adapter class WindMill loads and the ManGo position id handed to it as "placementId"; and the
// native placements, which the stand-in fills itself (WMNativeAd).
// Public so that the start and tests can point it elsewhere.
package com.windmill.sdk;

import java.util.HashMap;
import java.util.Map;

public class WMDashboard {
    public static String customProxy = "com.pelmebex.bidding.adapter.MGProxy";
    public static String customInfo = "{\"AppID\":\"mg100001\",\"AppKey\":\"mgkey100001\"}";
    /** placement id -> {adapter class, ManGo posId} */
    public static final Map<String, String[]> placements = new HashMap<>();
    /** native placement id -> {"express" or "native" (self-rendered), title, description, action, image URL} */
    public static final Map<String, String[]> natives = new HashMap<>();

    static {
        String adapters = "com.pelmebex.bidding.adapter.";
        placements.put("YOUR_MG_INTERSTITIAL_AD_ID", new String[]{adapters + "MGInterstitialAdapter", "20001"});
        placements.put("YOUR_INTERSTITIAL_AD_ID", new String[]{adapters + "MGInterstitialAdapter", "20001"});
        placements.put("YOUR_MG_REWARD_AD_ID", new String[]{adapters + "MGRewardAdapter", "20002"});
        placements.put("YOUR_MG_SPLASH_AD_ID", new String[]{adapters + "MGSplashAdapter", "20001"});
        placements.put("YOUR_MG_BANNER_AD_ID", new String[]{adapters + "MGBannerAdapter", "20001"});
        natives.put("YOUR_MG_NATIVE_EXPRESS_AD_ID", new String[]{"express", "WindMill 模板广告", "模板渲染的信息流广告", "查看详情", ""});
        natives.put("YOUR_MG_NATIVE_AD_ID", new String[]{"native", "WindMill 自渲染广告", "由应用排版的信息流广告", "立即查看", ""});
    }
}
