// Part of the WindMill SDK stand-in (see WindMillAd).
package com.windmill.sdk.custom;

public abstract class WMCustomInterstitialAdapter extends WMCustomFullScreenAdapter {
}
