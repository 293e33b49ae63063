// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract View getBannerView();
}
