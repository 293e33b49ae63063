// Part of the WindMill SDK stand-in (see WindMillAd): details of a shown ad, none kept.
package com.windmill.sdk.models;

public class AdInfo {
}
