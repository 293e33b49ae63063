/*
 * Interstitial image ad that turns the network's callbacks into reported events and then passes
 * them to the listener. A ready callback is checked against the minimum price first, and a
 * rejected price is sent down the same path as an SDK error. Show, close, click and finish are
 * each reported with their timestamp and then forwarded.
 */
package mobi.oneway.export.ad;

import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.core.SdkConfig;

/**
 * Interstitial image ad.
 */
public class InterstitialImageAd extends BaseAd implements OWInterstitialImageAdListener {
    public InterstitialImageAd(AdUnit adUnit) {
        super(adUnit);
    }

    @Override
    public AdType getAdType() {
        return AdType.interstitialimage;
    }

    @Override
    public void onAdReady() {
        // A price below the minimum is treated as no fill, so the ad is never announced as loaded.
        if (rejectBelowMinPrice()) {
            onSdkError(OnewaySdkError.CAMPAIGN_NO_FILL, minPriceError);
            return;
        }
        reportWithValue(EventType.ready);
        notifyLoaded();
    }

    @Override
    public void onAdShow(String adId) {
        // Show is reported twice: once to SdkConfig and once through the bidding reporter.
        SdkConfig.getInstance().reportAdEvent(SdkConfig.ReportType.TYPE_SHOW, getSlotId(), getAdId());
        reportWithValue(EventType.show);
        // Unlike ready and error, these callbacks reach the listener directly on the calling
        // thread.
        if (listener != null) {
            listener.onAdShow(adId);
        }
    }

    @Override
    public void onAdClose(String adId, OnewayAdCloseType closeType) {
        reportWithValue(EventType.close);
        if (listener != null) {
            listener.onAdClose(adId, closeType);
        }
    }

    @Override
    public void onAdClick(String adId) {
        reportWithValue(EventType.click);
        if (listener != null) {
            listener.onAdClick(adId);
        }
    }

    @Override
    public void onSdkError(OnewaySdkError error, String msg) {
        notifyAdFail(error, msg);
        notifyError(error, msg);
    }

    @Override
    public void onAdFinish(String slotId, OnewayAdCloseType closeType,
                           final String rewardKey) {
        // Finish is reported as the end event.
        reportWithValue(EventType.end);
        if (listener != null) {
            listener.onAdFinish(slotId, closeType, rewardKey);
        }
    }

}
