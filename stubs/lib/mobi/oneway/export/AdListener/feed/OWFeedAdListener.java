// Stand-in for OWFeedAdListener of the OneWay ad SDK (not available): the feed ad load listener.
package mobi.oneway.export.AdListener.feed;

import java.util.List;

import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public interface OWFeedAdListener {
    void onAdLoad(List<IFeedAd> feedAds);

    void onError(OnewaySdkError error, String msg);
}
