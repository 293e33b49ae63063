/*
 * Base class for one ad unit: it wraps an AdUnit config, copies its id, slot id and source type,
 * and sends lifecycle events through a BiddingReporter built from the ad type and that config.
 * Subclasses call reportWithValue or notifyAdFail for each event; those look up a timestamp from
 * the listener, which must then be an AdLoader. Ready and error results reach the listener through
 * runnables posted with ThreadUtils. startTimer and takeElapsedTime share startTime and the
 * reported flag, so the timer has to be started before a ready or failure report for the elapsed
 * time to make sense.
 */
package mobi.oneway.export.ad;

import android.os.SystemClock;
import android.util.Pair;

import mobi.oneway.export.config.AdStatistics;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.config.BiddingReporter;
import mobi.oneway.export.core.SdkConfig;
import mobi.oneway.export.base.AdLoader;
import mobi.oneway.export.base.AdLoaderCallback;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.util.ThreadUtils;

import org.json.JSONObject;

public abstract class BaseAd {
    public BiddingReporter eventReporter;
    public AdUnit adData;
    public String adId;
    public String slotId;

    public int sourceType;
    public AdLoaderCallback listener;

    /**
     * Each instance keeps its own statistics, which getEventTimes reads to fill the time fields of
     * every report.
     */
    public AdStatistics statistics = new AdStatistics();
    /**
     * Set by takeElapsedTime and cleared by startTimer, so a failure report adds elapsed time only
     * if no ready or failure report has taken it since the timer started.
     */
    public boolean reported;
    public long startTime;
    public final String minPriceError = "under min price";

    public BaseAd(AdUnit ad) {
        this.adData = ad;
        sourceType = ad.getSourceType();
        adId = ad.getId();
        slotId = ad.getSlotId();
        this.eventReporter = new BiddingReporter(getAdType(), ad);
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Ready and failure events use per-type stats; every other event uses the general stats, with
     * the flag true only for show.
     */
    public final Pair<Long, Long> getEventTimes(EventType type) {
        Pair<Long, Long> times = null;
        if (type == EventType.ready) {
            times = statistics.getReadyStats(getAdType());
        } else if (type == EventType.adFail) {
            times = statistics.getFailStats(getAdType());
        } else {
            times = statistics.getStats(type == EventType.show);
        }
        return times;
    }

    /**
     * Source type 1 passes the network message through; any other source reports the lowercased
     * enum name "campaign_no_fill" whatever the message says.
     */
    public String resolveFillReason(String msg) {
        if (sourceType == 1) {
            return msg;
        }
        return OnewaySdkError.CAMPAIGN_NO_FILL.name().toLowerCase();
    }

    public void setListener(AdLoaderCallback listener) {

        this.listener = listener;
    }

    public void report(EventType eventType, Long id) {
        reportEvent(eventType, null, id);
    }

    public abstract AdType getAdType();

    /**
     * Builds the event payload and hands it to the reporter; any exception, including a null time
     * pair from getEventTimes, is caught and printed, so callers never see a reporting failure.
     */
    public final void reportEvent(EventType type, String err, Long id) {
        try {
            JSONObject o = new JSONObject();
            if (type == EventType.ready) {
                // The price goes into a ready report only when price checking is enabled.
                if (SdkConfig.getInstance().isPriceCheckEnabled()) {
                    o.put("", BiddingReporter.wrapValue(String.valueOf(adData.getPrice(getAdType()).first)));
                }
                o.put("", takeElapsedTime());
            }
            if (type == EventType.adFail && !reported) {
                o.put("", takeElapsedTime());
            }
            Pair<Long, Long> times = getEventTimes(type);
            o.put("usid", id);
            o.put("adts", times.first);
            o.put("", times.second);
            o.put("", err);
            eventReporter.report(type, o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener is read when the posted runnable runs, not when it is posted; if it is null
     * then, the error is dropped.
     */
    public void notifyError(final OnewaySdkError error, final String msg) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnitError(getAdId(), error, resolveFillReason(msg));
                }
            }
        });
    }

    /**
     * Casts the listener without a null or type check, so it must be an AdLoader before any event
     * is reported with a value.
     */
    public Long queryEventValue(EventType type) {
        AdLoader adLoader = (AdLoader) listener;
        return adLoader.getTimestamp(type);
    }

    public void notifyAdFail(OnewaySdkError error, String msg) {
        // The error and the message are joined with nothing between them.
        reportEvent(EventType.adFail, error + "" + msg, queryEventValue(EventType.adFail));
    }

    /**
     * Uses uptime, which stops during deep sleep; for example, startTimer at 1000 and this call at
     * 1350 return 350.
     */
    public long takeElapsedTime() {
        reported = true;
        return SystemClock.uptimeMillis() - startTime;
    }

    public void reportWithValue(EventType type) {
        reportEvent(type, null, queryEventValue(type));
    }

    public String getSlotId() {
        return slotId;
    }

    public AdUnit getAdData() {
        return adData;
    }

    public String getAdId() {
        return adId;
    }

    public void notifyLoaded() {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnitReady(getAdId());
                }
            }
        });
    }

    /**
     * Only the integer part of the price is compared; with minimum 5 and price 3, the stored price
     * is raised to 5 and true is returned. When price checking is disabled this always returns
     * false.
     */
    public boolean rejectBelowMinPrice() {
        if (SdkConfig.getInstance().isPriceCheckEnabled()) {
            AdType adType = getAdType();
            int minPrice = adData.getMinPrice();
            int price = adData.getPrice(getAdType()).first.intValue();
            if (price < minPrice) {
                adData.updatePrice(adType, minPrice);
                return true;
            }
        }
        return false;
    }

    public void startTimer() {
        reported = false;
        startTime = SystemClock.uptimeMillis();
    }
}
