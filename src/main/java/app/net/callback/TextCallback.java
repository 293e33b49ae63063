package app.net.callback;

/**
 * Callback pair reporting a text row on success or a message string on failure.
 */
public interface TextCallback {
    void onSuccess(String row);

    void onFailure(String s);
}
