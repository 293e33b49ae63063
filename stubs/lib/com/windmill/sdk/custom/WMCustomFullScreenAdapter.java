// Part of the WindMill SDK stand-in (see WindMillAd): the load and show calls that interstitial and
// reward-video adapters share.
package com.windmill.sdk.custom;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomFullScreenAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> options, Map<String, Object> serverExtra);
}
