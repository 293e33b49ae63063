/*
 * Sits between a feed ad and the app's event listener. For each exposure or click it reports
 * through the SDK only the first time a given ad is seen, then always forwards the event to the
 * delegate if there is one. Exposures go both to SdkConfig and to the feed callback, while clicks
 * go only to the callback.
 */
package mobi.oneway.export.ad;

import java.util.HashSet;
import java.util.Set;

import mobi.oneway.export.AdListener.feed.OWFeedAdEventListener;
import mobi.oneway.export.core.SdkConfig;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.feed.IFeedAd;

/**
 * Wraps a feed ad event listener and reports the first exposure and click of each ad.
 */

public class FeedAdListenerProxy implements OWFeedAdEventListener {
    public OWFeedAdEventListener delegate;
    public String slotId;
    public String adId;
    /**
     * Both sets are static, so they are shared by every proxy for the life of the process, and
     * nothing shown here ever clears them. Ads are keyed by their toString value.
     */
    public static Set<String> exposedAds = new HashSet<>();
    public static Set<String> clickedAds = new HashSet<>();
    /**
     * Called without a null check, so a proxy must be built with a callback.
     */
    public FeedAd.EventCallback callback;

    public FeedAdListenerProxy(AdUnit data, OWFeedAdEventListener delegate, FeedAd.EventCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
        this.slotId = data.getSlotId();
        this.adId = data.getId();

    }

    @Override
    public void onExposured(IFeedAd feedAd) {
        String id = feedAd.toString();
        if (!exposedAds.contains(id)) {
            SdkConfig.getInstance().reportAdEvent(SdkConfig.ReportType.TYPE_SHOW, slotId, adId);
            callback.onEvent(EventType.show);
            exposedAds.add(id);
        }
        if (delegate != null) {
            delegate.onExposured(feedAd);
        }
    }

    @Override
    public void onClicked(IFeedAd feedAd) {
        String id = feedAd.toString();
        if (!clickedAds.contains(id)) {
            callback.onEvent(EventType.click);
            clickedAds.add(id);
        }
        if (delegate != null) {
            delegate.onClicked(feedAd);
        }
    }


}
