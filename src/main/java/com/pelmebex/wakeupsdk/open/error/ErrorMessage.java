/*
 * Mutable pair of an error code and its text; toString joins them with a colon, so 3 and "timeout"
 * give 3:timeout.
 */
package com.pelmebex.wakeupsdk.open.error;

/**
 * An SDK error: one of the codes in SDKError and its text.
 */
public class ErrorMessage {
    public int code;
    public String message;

    public ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
