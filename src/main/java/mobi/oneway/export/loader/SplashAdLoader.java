/*
 * Loads splash ads from every unit under a caller-supplied timeout and remembers which units
 * became ready. Readiness, errors and timeouts follow the inherited completion rules and reach an
 * OWSplashAdListener, whose click, finish and show calls carry no unit id. After loading,
 * getReadyUnit lets the caller pick the unit to display.
 */
package mobi.oneway.export.loader;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class SplashAdLoader extends TimedAdLoader<OWSplashAdListener> {
	/**
	 * Unit ids in the order their ready callbacks arrived, cleared in each request round.
	 */
	public List<String> readyUnits;

	public SplashAdLoader(AdType adType, List<AdUnit> adUnits,
			long timeoutMillis) {
		super(adType, adUnits);
		this.readyUnits = new ArrayList<String>();
		// A value of 0 or less is ignored, which keeps the configured or default timeout.
		setTimeoutMillis(timeoutMillis);
	}

	@Override
	public void onUnitReady(String unitId) {
		markLoaded(unitId);
		this.readyUnits.add(unitId);

		if ((finishIfReady()) && (this.listener != null)) {
			this.listener.onAdReady();
		}
	}

	@Override
	public void onFeedLoaded(String unitId, List<IFeedAd> feeds) {
	}

	@Override
	public void onUnitError(String unitId,
			OnewaySdkError error, String msg) {
		markFailed(unitId);
		if ((shouldReportError(unitId)) && (this.listener != null)) {
			this.listener.onAdError(
					error, msg);
		}
	}

	@Override
	public void onLoadTimeout(String msg) {
		if (this.listener != null) {
			this.listener.onAdError(
					OnewaySdkError.LOAD_ERROR, msg);
		}
	}

	@Override
	public void notifyReady() {
		if (this.listener != null) {
			this.listener.onAdReady();
		}
	}

	@Override
	public void onAdClick(String unitId) {
		if (this.listener != null) {
			this.listener.onAdClick();
		}
	}

	@Override
	public void onAdClose(String unitId,
			OnewayAdCloseType adCloseType) {
	}

	@Override
	public void onAdFinish(String unitId,
			OnewayAdCloseType adCloseType, String msg) {
		if (this.listener != null) {
			this.listener.onAdFinish();
		}
	}

	@Override
	public void onAdShow(String unitId) {
		if (this.listener != null) {
			this.listener.onAdShow();
		}
	}

	@Override
	public void onReward(String unitId) {
	}

	@Override
	public void requestUnits() {
		this.readyUnits.clear();
		List<AdUnit> adUnits = getAdUnits();
		AdType adType = getAdType();
		for (AdUnit unit : adUnits)
			unit.load(adType);
	}

	/**
	 * Returns the first unit in the current list order (highest price first when sorting ran) that
	 * reported ready, or null if none did. Example: units [A, B] re-sorted to [B, A] with both
	 * ready gives B.
	 */
	public AdUnit getReadyUnit() {
		List<AdUnit> adUnits = getAdUnits();
		for (AdUnit unit : adUnits) {
			if (this.readyUnits.contains(unit.getId())) {
				return unit;
			}
		}
		return null;
	}
}
