/*
 * Loads feed ads from every unit in one round and hands the listener a single unit's list when the
 * round ends. Each unit answers through onFeedLoaded or onUnitError, and the inherited completion
 * bookkeeping decides when to deliver. collectFeedAds picks the list of the first unit, in current
 * order, that delivered. An error reaches the listener only when shouldReportError allows it, and
 * a timeout becomes LOAD_ERROR; display callbacks are ignored.
 */
package mobi.oneway.export.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class FeedAdLoader extends TimedAdLoader<OWFeedAdListener> {
	public Context context;
	/**
	 * Feed lists keyed by unit id, refilled in each request round.
	 */
	public Map<String, List<IFeedAd>> feedAdsByUnit;

	public FeedAdLoader(Context context, AdType adType, List<AdUnit> adUnits) {
		super(adType, adUnits);
		this.feedAdsByUnit = new HashMap<String, List<IFeedAd>>();
		this.context = context;
	}

	@Override
	public void onUnitReady(String unitId) {
	}

	@Override
	public void onFeedLoaded(String unitId, List<IFeedAd> feedAds) {
		markLoaded(unitId);
		// The list is stored before finishIfReady so that collectFeedAds, which runs right after,
		// can already see it.
		this.feedAdsByUnit.put(unitId, feedAds);
		if ((finishIfReady()) && (this.listener != null)) {
			List<IFeedAd> loadedFeedAds = collectFeedAds();
			this.listener.onAdLoad(loadedFeedAds);
		}
	}

	@Override
	public void onUnitError(String unitId,
			OnewaySdkError error, String msg) {
		markFailed(unitId);
		if ((shouldReportError(unitId)) && (this.listener != null)) {
			this.listener.onError(
					error, msg);
		}
	}

	@Override
	public void onLoadTimeout(String msg) {
		if (this.listener != null) {
			this.listener.onError(
					OnewaySdkError.LOAD_ERROR, msg);
		}
	}

	@Override
	public void notifyReady() {
		if (this.listener != null) {
			List<IFeedAd> feedAds = collectFeedAds();
			this.listener.onAdLoad(feedAds);
		}
	}

	@Override
	public void onAdClick(String unitId) {
	}

	@Override
	public void onAdClose(String unitId,
			OnewayAdCloseType adCloseType) {
	}

	@Override
	public void onAdFinish(String unitId,
			OnewayAdCloseType adCloseType, String msg) {
	}

	@Override
	public void onAdShow(String unitId) {
	}

	@Override
	public void onReward(String unitId) {
	}

	@Override
	public void requestUnits() {
		// Clearing drops lists from the previous round so they cannot be delivered again.
		this.feedAdsByUnit.clear();
		List<AdUnit> adUnits = getAdUnits();
		for (AdUnit unit : adUnits)
			unit.loadFeed(this.context, this);
	}

	// Returns the feed ads of the first unit, in unit order, that delivered any
	public final List<IFeedAd> collectFeedAds() {
		List<IFeedAd> feedAds = new ArrayList<IFeedAd>();
		List<AdUnit> adUnits = getAdUnits();
		// Units are walked in their current order, which sortUnitsByPrice may have set to highest
		// price first; if no unit delivered, the empty list is returned.
		for (AdUnit unit : adUnits) {
			String adUnitId = unit.getId();
			if (this.feedAdsByUnit.keySet().contains(adUnitId)) {
				feedAds = this.feedAdsByUnit
						.get(adUnitId);
				break;
			}
		}
		return feedAds;
	}
}
