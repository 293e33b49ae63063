// Part of the WindMill SDK stand-in (see WindMillAd): lays out a self-rendered native ad. This
// stand-in never has native ad data, so it asks nothing of a render.
package com.windmill.sdk.natives;

public interface WMNativeAdRender {
}
