// Stand-in for AdUnit of the OneWay ad SDK (not available): one network slot of a placement: loads through its
// AdSource and reports to the loader set with setListener. Its price is the bid price unless updated.
package mobi.oneway.export.config;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import mobi.oneway.export.ad.BaseAd;
import mobi.oneway.export.ad.FeedAd;
import mobi.oneway.export.ad.InterstitialImageAd;
import mobi.oneway.export.base.AdLoaderCallback;
import mobi.oneway.export.enums.AdType;

public class AdUnit {
    private final AdSource source;
    private final String slotId;
    private final String id;
    private final Map<AdType, Integer> prices = new HashMap<>();
    private int bidPrice;
    private int minPrice;
    private String tag;
    private AdLoaderCallback listener;

    public AdUnit(AdSource source, String slotId, String id) {
        this.source = source;
        this.slotId = slotId;
        this.id = id;
    }

    public int getSourceType() {
        return source.getId();
    }

    public String getPlatform() {
        return source.getPlatform();
    }

    public String getSlotId() {
        return slotId;
    }

    public String getId() {
        return id;
    }

    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setListener(AdLoaderCallback listener) {
        this.listener = listener;
    }

    public boolean acceptType(AdType type) {
        return source.supports(type);
    }

    /** (ecpm, final ecpm); the same value here. */
    public Pair<Integer, Integer> getPrice(AdType type) {
        Integer p = prices.get(type);
        int price = p == null ? bidPrice : p;
        return new Pair<>(price, price);
    }

    public void updatePrice(AdType type, int price) {
        prices.put(type, price);
    }

    public void load(AdType type) {
        request(new InterstitialImageAd(this), listener);
    }

    public void loadFeed(Context context, AdLoaderCallback callback) {
        request(new FeedAd(this), callback);
    }

    private void request(BaseAd ad, AdLoaderCallback callback) {
        ad.setListener(callback);
        ad.startTimer();
        source.request(ad);
    }

    public void notifyWin(AdType type, int price, int secondPrice) {
        source.notices.add("win " + id + " " + price + " " + secondPrice);
    }

    public void notifyLoss(AdType type, int winPrice) {
        source.notices.add("loss " + id + " " + winPrice);
    }
}
