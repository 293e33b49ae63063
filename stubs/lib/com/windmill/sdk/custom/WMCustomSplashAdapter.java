// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtra);
}
