// Part of the WindMill SDK stand-in (see WindMillAd): an error passed to ad listeners.
package com.windmill.sdk;

public class WindMillError {
    private final int code;
    private final String message;

    public WindMillError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
