/*
 * Loads an ad of the loader's type from every unit and relays the load results, plus every display
 * event except reward, to an AdMonitor. Readiness is signalled through onAdReady once all units
 * have answered, or after a timeout if at least one unit loaded. An error is passed on only when
 * shouldReportError allows it, and a timeout with no success becomes LOAD_ERROR.
 */
package mobi.oneway.export.loader;

import java.util.List;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class MonitorAdLoader extends TimedAdLoader<AdMonitor> {
	public MonitorAdLoader(AdType adType, List<AdUnit> adUnits) {
		super(adType, adUnits);
	}

	@Override
	public void onUnitReady(String unitId) {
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
		// The unit counts as completed even on failure, so the round can still finish once the
		// others answer.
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
		if (this.listener != null) {
			this.listener.onAdClick(unitId);
		}
	}

	@Override
	public void onAdClose(String unitId,
			OnewayAdCloseType adCloseType) {
		if (this.listener != null) {
			this.listener.onAdClose(
					unitId, adCloseType);
		}
	}

	@Override
	public void onAdFinish(String unitId,
			OnewayAdCloseType adCloseType, String msg) {
		if (this.listener != null) {
			this.listener.onAdFinish(
					unitId, adCloseType, msg);
		}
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
	}

	@Override
	public void requestUnits() {
		List<AdUnit> adUnits = getAdUnits();
		AdType adType = getAdType();
		for (AdUnit unit : adUnits)
			unit.load(adType);
	}
}
