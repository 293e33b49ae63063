// Stand-in for AdLoaderCallback of the OneWay ad SDK (not available): what a unit reports to its loader.
package mobi.oneway.export.base;

import java.util.List;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public interface AdLoaderCallback {
    void onUnitReady(String unitId);

    void onFeedLoaded(String unitId, List<IFeedAd> feedAds);

    void onUnitError(String unitId, OnewaySdkError error, String msg);

    void onAdClick(String unitId);

    void onAdClose(String unitId, OnewayAdCloseType closeType);

    void onAdFinish(String unitId, OnewayAdCloseType closeType, String msg);

    void onAdShow(String unitId);

    void onReward(String unitId);
}
