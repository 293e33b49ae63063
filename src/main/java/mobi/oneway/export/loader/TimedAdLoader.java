/*
 * Runs one load round across all units against a deadline. load resets the per-unit success and
 * completion flags, arms a timer, then lets the subclass request every unit. Unit callbacks mark
 * units loaded or failed, and finishIfReady or shouldReportError decide when the round ends,
 * possibly re-sorting units by price and reporting the auction. If the timer fires first, it sets
 * timedOut and delivers either a partial success or a timeout error.
 */
package mobi.oneway.export.loader;

import android.util.Pair;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mobi.oneway.export.base.AdLoader;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.config.BiddingReporter;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.core.SdkConfig;
import mobi.oneway.export.utils.LogUtils;
import mobi.oneway.export.util.ThreadUtils;
import mobi.oneway.export.utils.TimerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimedAdLoader<T> extends AdLoader<T> {
	public final String TIMEOUT_MESSAGE = "load ad timeout";
	/**
	 * Per unit id, succeeded turns true once the unit loaded; completed turns true once it loaded
	 * or failed.
	 */
	public Map<String, Boolean> succeeded;
	public Map<String, Boolean> completed;
	public long timeoutMillis = 10000L;
	/**
	 * Set when the deadline passes and cleared by reset; while it is set, finishIfReady and
	 * shouldReportError stay silent.
	 */
	public volatile boolean timedOut;
	public Runnable timeoutTask;

	public TimedAdLoader(AdType adType, List<AdUnit> adUnits) {
		super(adType, adUnits);

		long configTimeoutMillis = SdkConfig.getInstance().getLoadTimeout();
		if (configTimeoutMillis > 0L) {
			this.timeoutMillis = configTimeoutMillis;
		}

		this.succeeded = new ConcurrentHashMap<String, Boolean>();
		this.completed = new ConcurrentHashMap<String, Boolean>();
		// Registering every id as false makes allCompleted wait for each unit, which needs both
		// maps to exist first.
		registerUnits(getAdUnitIds());
	}

	public void setTimeoutMillis(long timeoutMillis) {
		if (timeoutMillis > 0L) {
			this.timeoutMillis = timeoutMillis;
		}
	}

	public void registerUnits(List<String> adUnitIds) {
		if (adUnitIds == null) {
			return;
		}

		for (String adUnitId : adUnitIds) {
			this.succeeded.put(adUnitId, Boolean.valueOf(false));
			this.completed.put(adUnitId, Boolean.valueOf(false));
		}
	}

	@Override
	public void markLoaded(String adUnitId) {
		this.succeeded.put(adUnitId, Boolean.valueOf(true));
		this.completed.put(adUnitId, Boolean.valueOf(true));
	}

	@Override
	public void markFailed(String adUnitId) {
		this.completed.put(adUnitId, Boolean.valueOf(true));
	}

	/**
	 * Example with units A and B: A fails while B is pending, giving false; B then fails, all
	 * units are completed and none succeeded, giving true, so only B's error is reported. Had B
	 * loaded instead, notifyIfAnySucceeded would signal ready and the error would be dropped.
	 */
	public boolean shouldReportError(String adUnitId) {
		if (this.timedOut) {
			return false;
		}

		Boolean unitSucceeded = this.succeeded.get(adUnitId);
		if ((unitSucceeded != null) && (unitSucceeded.booleanValue())) {
			return true;
		}
		if (allCompleted()) {
			cancelTimeout();
			return !notifyIfAnySucceeded();
		}
		return false;
	}

	public abstract void onLoadTimeout(String paramString);

	/**
	 * The id must be registered; for an unknown id the map returns null and unboxing throws
	 * NullPointerException.
	 */
	public final boolean isSucceeded(String adUnitId) {
		return this.succeeded.get(adUnitId).booleanValue();
	}

	@Override
	public void reset() {
		setReady(false);
		for (Map.Entry<String, Boolean> entry : this.succeeded.entrySet()) {
			this.succeeded.put(entry.getKey(), Boolean.valueOf(false));
		}
		for (Map.Entry<String, Boolean> entry : this.completed.entrySet()) {
			this.completed.put(entry.getKey(), Boolean.valueOf(false));
		}
		this.timedOut = false;

		// The earlier timer is cancelled before a new one is armed, so a previous round's deadline
		// cannot end this one.
		if (this.timeoutTask != null) {
			cancelTimeout();
		}
		this.timeoutTask = new Runnable() {
			@Override
			public void run() {
				TimedAdLoader.this.handleTimeout();
			}
		};
		TimerUtils.postDelayed(this.timeoutTask, this.timeoutMillis);
	}

	@Override
	public void load() {
		// reset comes first so flags from the previous round cannot complete this one, and the
		// deadline counts from before any request goes out.
		reset();
		addTimestamp();
		requestUnits();
	}

	public boolean finishIfReady() {
		boolean complete = false;

		// After a timeout this returns false, so a late success stays silent.
		if ((allCompleted()) && (!this.timedOut)) {
			cancelTimeout();
			setReady(true);
			sortUnitsByPrice();
			complete = true;
		}

		return complete;
	}

	public final void cancelTimeout() {
		TimerUtils.removeCallbacks(this.timeoutTask);
	}

	public final void sortUnitsByPrice() {
		boolean supportFec = SdkConfig.getInstance().isFecSupported();
		if (!supportFec) {
			return;
		}
		final List<AdUnit> adUnits = getAdUnits();
		final AdType adType = getAdType();

		// Sorts in place, descending by second price element, with units that did not load counted
		// as 0. Example: A failed at 50, B loaded at 30 and C loaded at 40 gives C, B, A, and
		// getTopPrice and the subclasses then see that order.
		Collections.sort(adUnits, new Comparator<AdUnit>() {
			@Override
			public int compare(AdUnit adUnit1, AdUnit adUnit2) {
				int adUnit1FEcpm = 0;
				if (TimedAdLoader.this.isSucceeded(adUnit1.getId())) {
					adUnit1FEcpm = adUnit1.getPrice(adType).second
							.intValue();
				}

				int adUnit2FEcpm = 0;
				if (TimedAdLoader.this.isSucceeded(adUnit2.getId())) {
					adUnit2FEcpm = adUnit2.getPrice(adType).second
							.intValue();
				}
				return adUnit2FEcpm - adUnit1FEcpm;
			}
		});
		// A JSONException while building the report is dropped so the caller still goes on to
		// signal ready.
		try {
			reportResults();
		} catch (JSONException e) {
		}
	}

	public final boolean notifyIfAnySucceeded() {
		for (Map.Entry<String, Boolean> entry : this.succeeded.entrySet()) {
			if (entry.getValue().booleanValue()) {
				setReady(true);
				sortUnitsByPrice();
				notifyReady();
				return true;
			}
		}
		return false;
	}

	public abstract void notifyReady();

	/**
	 * With no registered units this is true at once.
	 */
	public final boolean allCompleted() {
		for (Map.Entry<String, Boolean> entry : this.completed.entrySet()) {
			if (!entry.getValue().booleanValue()) {
				return false;
			}
		}
		return true;
	}

	public final void handleTimeout() {
		LogUtils.log((Object) "load ad timeout");
		this.timedOut = true;
		ThreadUtils.post(new Runnable() {
			@Override
			public void run() {
				if (!TimedAdLoader.this.notifyIfAnySucceeded()) {
					TimedAdLoader.this.setReady(false);
					TimedAdLoader.this
							.onLoadTimeout("load ad timeout");
				}
			}
		});
	}

	public abstract void requestUnits();

	// Losing units get the winning price, the winner gets the runner-up price, then the auction is reported
	public final void reportResults() throws JSONException {
		List<AdUnit> adUnits = getAdUnits();
		AdType adType = getAdType();
		JSONArray units = new JSONArray();

		int topEcpm = 0;
		int topFEcpm = 0;
		int nextFEcpm = 0;
		boolean hasNextValue = false;

		// Example, after sorting to C (ecpm 45, fecpm 40), B (35, 30) and a failed A: units holds
		// C and B, B gets a loss at 40, C wins at 40 with runner-up 30, and the report carries 40
		// and 45.
		for (int index = 0; index < adUnits.size(); index++) {
			AdUnit adUnit = adUnits.get(index);
			if (isSucceeded(adUnit.getId())) {
				Pair<Integer, Integer> pair = adUnit.getPrice(adType);

				JSONObject unit = new JSONObject();
				unit.put("adp", adUnit.getPlatform());
				unit.put("pid", adUnit.getId());
				unit.put("ecpm", pair.first);
				unit.put("fecpm", pair.second);
				units.put(unit);

				// Top prices are taken only if the first unit loaded; otherwise they stay 0.
				if (index == 0) {
					topEcpm = pair.first.intValue();
					topFEcpm = pair.second.intValue();
				}

				if ((index >= 1) && (!hasNextValue)) {
					hasNextValue = true;
					nextFEcpm = pair.second.intValue();
				}

				if (index > 0) {
					adUnit.notifyLoss(adType, topFEcpm);
				}

			}
		}

		if (!hasNextValue) {
			nextFEcpm = 0;
		}

		AdUnit topAdUnit = adUnits.get(0);
		topAdUnit.notifyWin(adType, topFEcpm, nextFEcpm);

		BiddingReporter reporter = new BiddingReporter(adType, topAdUnit);
		Long sendTime = getTimestamp(EventType.winNotice);
		reporter.report(topFEcpm, topEcpm, sendTime, units);
	}
}
