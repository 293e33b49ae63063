// Part of the WindMill SDK stand-in (see WindMillAd): the view a self-rendered native ad is bound to.
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
