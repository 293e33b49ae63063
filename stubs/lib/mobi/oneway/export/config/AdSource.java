// Stand-in for AdSource of the OneWay ad SDK (not available): an ad network plugged into the SDK. It fills each
// request at once (at the unit's price) and keeps the win/loss notices it receives; a subclass may answer otherwise.
package mobi.oneway.export.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.oneway.export.ad.BaseAd;
import mobi.oneway.export.ad.FeedAd;
import mobi.oneway.export.ad.InterstitialImageAd;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.feed.IFeedAd;

public class AdSource {
    private final int id;
    private final String platform;
    private final List<AdType> types;
    public final List<String> notices = new ArrayList<>();

    public AdSource(int id, String platform, AdType... types) {
        this.id = id;
        this.platform = platform;
        this.types = Arrays.asList(types);
    }

    public int getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean supports(AdType type) {
        return types.contains(type);
    }

    /** Answers a request through the ad's network callbacks. */
    public void request(BaseAd ad) {
        if (ad instanceof FeedAd) {
            List<IFeedAd> ads = new ArrayList<>();
            ads.add(new IFeedAd() {
            });
            ((FeedAd) ad).onAdLoad(ads);
        } else {
            ((InterstitialImageAd) ad).onAdReady();
        }
    }
}
