// Stand-in for the WindMill (Sigmob ToBid) mediation SDK, which is not available here.
// startWithAppId initialises the custom network named by WMDashboard (the project's MGProxy).
package com.windmill.sdk;

import android.content.Context;

import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.HashMap;
import java.util.Map;

public class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    private boolean init;

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void setUserAge(int age) {
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus status) {
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus status) {
    }

    /** Starts the SDK and initialises the custom network as the dashboard configures it. */
    public void startWithAppId(Context context, String appId, WMAdConfig config) {
        // This stub ignores appId and config and only starts the dashboard's custom network, while
        // the real SDK starts with the app id it is given.
        init = true;
        try {
            WMCustomAdapterProxy proxy = (WMCustomAdapterProxy) Class.forName(WMDashboard.customProxy).newInstance();
            Map<String, Object> map = new HashMap<>();
            map.put("custom_info", WMDashboard.customInfo);
            proxy.initializeADN(context.getApplicationContext(), map);
        } catch (ReflectiveOperationException e) {
            android.util.Log.e("WindMill", "custom network " + WMDashboard.customProxy, e);
        }
    }

    public boolean isInit() {
        return init;
    }
}
