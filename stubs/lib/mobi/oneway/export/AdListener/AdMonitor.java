// Stand-in for AdMonitor of the OneWay ad SDK (not available): the listener of monitored ads.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface AdMonitor {
    void onAdReady();

    void onSdkError(OnewaySdkError error, String msg);

    void onAdClick(String adId);

    void onAdClose(String adId, OnewayAdCloseType closeType);

    void onAdFinish(String adId, OnewayAdCloseType closeType, String msg);

    void onAdShow(String adId);
}
