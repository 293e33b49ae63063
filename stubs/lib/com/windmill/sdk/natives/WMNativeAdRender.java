// Part of the WindMill SDK stand-in (see WindMillAd): lays out a self-rendered native ad;
// connectAdToView creates its view and has it filled in.
package com.windmill.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender<T extends WMNativeAdData> {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, T adData);
}
