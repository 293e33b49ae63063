// Stand-in for OWSplashAdListener of the OneWay ad SDK (not available): the splash ad listener.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdReady();

    void onAdError(OnewaySdkError error, String msg);

    void onAdClick();

    void onAdFinish();

    void onAdShow();
}
