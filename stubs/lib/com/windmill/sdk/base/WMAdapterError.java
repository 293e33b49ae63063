// Part of the WindMill SDK stand-in (see WindMillAd): an error reported by a custom adapter.
package com.windmill.sdk.base;

public class WMAdapterError {
    public final int code;
    public final String message;

    public WMAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
