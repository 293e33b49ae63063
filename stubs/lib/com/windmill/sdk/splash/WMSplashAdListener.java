// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.splash;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMSplashAdListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd);

    void onSplashAdClicked(AdInfo adInfo);

    void onSplashAdFailToLoad(WindMillError error, String placementId);
}
