/*
 * Results arrive on IdFetcher's worker thread; when binding fails, onError arrives on the thread
 * that called fetch.
 */
package app.common.support.util;

/**
 * Result of IdFetcher.fetch
 */
public interface IdCallback {
    void onIdReceived(String id);

    void onError(Exception error);
}
