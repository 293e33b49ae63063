package com.pelmebex.bidding;

import com.windmill.sdk.natives.WMNativeAdRender;

/**
 * Render for self-rendered WindMill native ads. The WindMill stand-in delivers no native ads, so it
 * has nothing to lay out.
 */
public class NativeAdDemoRender implements WMNativeAdRender {
}
