/*
 * Adapts the feed network's load callbacks for one feed ad unit. A successful load is first
 * checked against the minimum price, then reported as ready, and its ready timestamp is saved.
 * Each loaded IFeedAd is then swapped in place for a FeedAdWrapper carrying eventCallback, so
 * later show and click events from the wrappers are reported with that saved ready timestamp.
 */
package mobi.oneway.export.ad;

import java.util.List;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.export.wrapper.FeedAdWrapper;
import mobi.oneway.export.util.ThreadUtils;

public class FeedAd extends BaseAd implements OWFeedAdListener {
    /**
     * Stays null until a load passes the price check, so wrapper events report the timestamp of
     * the latest accepted load.
     */
    public Long readyValue;
    public FeedAd(AdUnit ad) {
        super(ad);
    }

    @Override
    public AdType getAdType() {
        return AdType.feed;
    }


    public EventCallback eventCallback = new EventCallback() {
        @Override
        public void onEvent(EventType eventType) {
            report(eventType, readyValue);
        }
    };
    @Override
    public void onAdLoad(final List<IFeedAd> objs) {
        if (rejectBelowMinPrice()) {
            onError(OnewaySdkError.CAMPAIGN_NO_FILL, minPriceError);
            return;
        }
        reportWithValue(EventType.ready);
        readyValue = queryEventValue(EventType.ready);
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Replaces the items of the caller's list in place and passes that same list
                    // on, so the list must be modifiable.
                    for(int index=0;index<objs.size();++index){
                        IFeedAd ifeedAd= objs.get(index);
                        FeedAdWrapper feedAdWraper=new FeedAdWrapper(ifeedAd, getAdData());
                        feedAdWraper.setEventCallback(eventCallback);
                        objs.set(index,feedAdWraper);
                    }
                    listener.onFeedLoaded(getAdId(), objs);
                }
            }
        });
    }

    /**
     * The failure is reported before the listener hears of it, matching the order used by the
     * other ad types.
     */
    @Override
    public void onError(OnewaySdkError error, String msg) {
        notifyAdFail(error, msg);
        notifyError(error, msg);
    }

    public interface EventCallback {
        void onEvent(EventType type);
    }
}
