// Part of the WindMill SDK stand-in (see WindMillAd): start options, none used.
package com.windmill.sdk;

public class WMAdConfig {
    public static class Builder {
        public WMAdConfig build() {
            return new WMAdConfig();
        }
    }
}
