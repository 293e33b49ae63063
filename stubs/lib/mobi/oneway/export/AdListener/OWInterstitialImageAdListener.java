// Stand-in for OWInterstitialImageAdListener of the OneWay ad SDK (not available): the interstitial image ad listener.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWInterstitialImageAdListener {
    void onAdReady();

    void onAdShow(String adId);

    void onAdClose(String adId, OnewayAdCloseType closeType);

    void onAdClick(String adId);

    void onSdkError(OnewaySdkError error, String msg);

    void onAdFinish(String adId, OnewayAdCloseType closeType, String rewardKey);
}
