// Part of the WindMill SDK stand-in (see WindMillAd): the "splash eye" follow-up ad, never offered.
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
