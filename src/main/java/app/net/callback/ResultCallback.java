package app.net.callback;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

/**
 * Result callback for a request; AdInitRequest implements it and passes itself to postAsync.
 */
public interface ResultCallback {
    void onSuccess(String body);

    void onFail(ErrorMessage errorMsg);
}
