/*
 * Holds the shared state of an ad loader: ad type, unit list and the ids derived from it, a
 * listener of the subclass's chosen type, a ready flag and a list of per-load hash values.
 * Subclasses supply load, reset, the per-unit mark methods and the AdLoaderCallback methods.
 * addTimestamp appends one value per load and getTimestamp reads one back for event reporting.
 */
package mobi.oneway.export.base;

import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.config.AdRegistry;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.info.SdkInfo;
import mobi.oneway.export.utils.CollectionUtils;
import mobi.oneway.export.utils.HashUtils;
import mobi.oneway.export.utils.IdGenerator;

public abstract class AdLoader<T> implements AdLoaderCallback {
	public T listener;
	public boolean ready;
	public AdType adType;
	public List<AdUnit> adUnits;
	public List<String> adUnitIds;
	/**
	 * One hash value per addTimestamp call, oldest first.
	 */
	public List<Long> timestamps = new ArrayList<Long>();

	public AdLoader(AdType adType, List<AdUnit> adUnits) {
		this.adType = adType;
		this.adUnits = adUnits;
		this.adUnitIds = AdRegistry.collectIds(adUnits);
	}

	public void setListener(T listener) {
		this.listener = listener;
	}

	public T getListener() {
		return this.listener;
	}

	/**
	 * Example with [a, b, c]: ready, adFail or winNotice return c, while show removes a and
	 * returns b. With a single entry every event returns it, and with none the result is null.
	 */
	public Long getTimestamp(EventType eventType) {
		Long timestamp = null;
		int size = this.timestamps.size();

		// Ready, failure and win notices use the most recent load timestamp
		if (eventType == EventType.ready || eventType == EventType.adFail || eventType == EventType.winNotice) {
			if (size > 1) {
				timestamp = this.timestamps.get(size - 1);
				return timestamp;
			}
		}

		boolean show = eventType == EventType.show;
		if (size > 1 && show) {
			this.timestamps.remove(0);
		}

		if (size > 0) {
			timestamp = this.timestamps.get(0);
		}
		return timestamp;
	}

	/**
	 * Uptime and a generated id are mixed into the seed so it varies between loads.
	 */
	public void addTimestamp() {
		String stringSeed = SdkInfo.getIdentifier() + IdGenerator.generate()
				+ SystemClock.uptimeMillis();
		Long timestamp = HashUtils.hash(stringSeed);
		timestamp.longValue();
		this.timestamps.add(timestamp);
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isReady() {
		return this.ready;
	}

	public abstract void load();

	public abstract void reset();

	public AdType getAdType() {
		return this.adType;
	}

	/**
	 * Reads the second price element of the first unit, which is the highest after the units are
	 * sorted by price; an empty list gives 0.
	 */
	public int getTopPrice() {
		int topPrice = 0;

		if (!CollectionUtils.isEmpty(this.adUnits)) {
			AdUnit topAdUnit = this.adUnits.get(0);
			Pair<Integer, Integer> priceInfo = topAdUnit.getPrice(getAdType());
			topPrice = priceInfo.second.intValue();
		}

		return topPrice;
	}

	public List<AdUnit> getAdUnits() {
		return this.adUnits;
	}

	public List<String> getAdUnitIds() {
		return this.adUnitIds;
	}

	public abstract void markLoaded(String unitId);

	public abstract void markFailed(String unitId);
}
