// Stand-in for FeedAdWrapper of the OneWay ad SDK (not available): a feed ad tied to the unit that loaded it.
package mobi.oneway.export.wrapper;

import mobi.oneway.export.ad.FeedAd;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.feed.IFeedAd;

public class FeedAdWrapper implements IFeedAd {
    public final IFeedAd feedAd;
    public final AdUnit unit;
    public FeedAd.EventCallback eventCallback;

    public FeedAdWrapper(IFeedAd feedAd, AdUnit unit) {
        this.feedAd = feedAd;
        this.unit = unit;
    }

    public void setEventCallback(FeedAd.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }
}
