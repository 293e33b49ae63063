// Stand-in for OWFeedAdEventListener of the OneWay ad SDK (not available): the feed ad event listener.
package mobi.oneway.export.AdListener.feed;

import mobi.oneway.export.feed.IFeedAd;

public interface OWFeedAdEventListener {
    void onExposured(IFeedAd feedAd);

    void onClicked(IFeedAd feedAd);
}
