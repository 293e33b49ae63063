/*
 * Loads an ad of the loader's type from every unit and relays the outcome to an
 * OWInteractiveAdListener. onUnitReady and the inherited finishIfReady signal onAdReady once all
 * units have answered. Errors reach the listener only through shouldReportError, and a timeout is
 * reported as LOAD_ERROR. Show, close and reward events are forwarded, while click and finish are
 * ignored.
 */
package mobi.oneway.export.loader;

import java.util.List;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class InteractiveAdLoader extends TimedAdLoader<OWInteractiveAdListener> {
	public InteractiveAdLoader(AdType adType, List<AdUnit> adUnits) {
		super(adType, adUnits);
	}

	@Override
	public void onUnitReady(String unitId) {
		// Marking the unit first lets finishIfReady count it among the completed units.
		markLoaded(unitId);
		if (finishIfReady() && this.listener != null) {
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
			this.listener.onSdkError(
					error, msg);
		}
	}

	@Override
	public void onLoadTimeout(String msg) {
		if (this.listener != null) {
			this.listener.onSdkError(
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
	}

	@Override
	public void onAdClose(String unitId,
			OnewayAdCloseType adCloseType) {
		if (this.listener != null) {
			this.listener
					.onAdClose(unitId, adCloseType);
		}
	}

	@Override
	public void onAdFinish(String unitId,
			OnewayAdCloseType adCloseType, String msg) {
	}

	@Override
	public void onAdShow(String unitId) {
		// A shown ad leaves isReady false until the next load completes.
		setReady(false);
		if (this.listener != null) {
			this.listener.onAdShow(unitId);
		}
	}

	@Override
	public void onReward(String unitId) {
		if (this.listener != null) {
			this.listener.onReward(unitId);
		}
	}

	@Override
	public void requestUnits() {
		List<AdUnit> adUnits = getAdUnits();
		AdType adType = getAdType();
		for (AdUnit unit : adUnits)
			unit.load(adType);
	}
}
