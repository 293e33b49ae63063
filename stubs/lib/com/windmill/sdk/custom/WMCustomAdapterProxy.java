// Part of the WindMill SDK stand-in (see WindMillAd): a custom network's init entry.
package com.windmill.sdk.custom;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    public abstract int baseOnToBidCustomAdapterVersion();

    /** Called once by WindMillAd.startWithAppId with "custom_info" from the dashboard. */
    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract void notifyPrivacyStatusChange();

    public abstract String getNetworkSdkVersion();

    public void callInitSuccess() {
        Log.i("WindMill", getClass().getName() + " ready, version " + getNetworkSdkVersion());
    }
}
