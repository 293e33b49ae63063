// Stand-in for OWInteractiveAdListener of the OneWay ad SDK (not available): the interactive ad listener.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWInteractiveAdListener {
    void onAdReady();

    void onSdkError(OnewaySdkError error, String msg);

    void onAdClose(String adId, OnewayAdCloseType closeType);

    void onAdShow(String adId);

    void onReward(String adId);
}
