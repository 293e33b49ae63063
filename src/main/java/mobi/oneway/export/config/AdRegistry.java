/*
 * Static registry that maps a requested slot to the ad units it should load. parseConfigs and
 * addSource fill the shared lists; loadAds then finds the config for a slot and builds one AdUnit
 * for each placement whose source is registered and which accepts the ad type. When no config
 * exists for the slot, loadAds falls back to a single unit from source 1. Access to sources is
 * synchronized; access to configs is not.
 */
package mobi.oneway.export.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobi.oneway.export.enums.AdType;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRegistry {
    public static String configJson;
    public static List<AdConfig> configs;
    public static List<AdSource> sources = new ArrayList();

    /**
     * Falls back only when buildAds returns null. If sources match but no unit accepts the type,
     * the empty list is returned and no default is used; null comes back only when there is no
     * match and source 1 is not registered.
     */
    public static List<AdUnit> loadAds(String slotId, AdType adType) {
        AdConfig adConfig = findConfigByPlacement(slotId);
        List<AdUnit> ads = null;
        if (adConfig != null) {
            ads = buildAds(adConfig, slotId, adType);
        }
        if (ads == null) {
            return loadDefaultAds(slotId);
        }
        return ads;
    }

    /**
     * A null list gives an empty id list.
     */
    public static List<String> collectIds(List<AdUnit> ads) {
        List<String> ids = new ArrayList<>();
        if (ads != null) {
            for (AdUnit ad : ads) {
                ids.add(ad.getId());
            }
        }
        return ids;
    }

    public static List<AdUnit> buildAds(AdConfig adConfig, String slotId, AdType adType) {
        // Stays null until a placement's source is registered, which is how loadAds tells "no
        // usable source" from "no unit accepted the type".
        List<AdUnit> ads = null;
        List<AdConfig.Placement> placements = adConfig.getPlacements();
        if (!(configs == null || placements == null)) {
            for (AdConfig.Placement placement : placements) {
                int sourceId = placement.getSourceId();
                AdSource adSource = findSourceById(sourceId);
                if (adSource != null) {
                    if (ads == null) {
                        ads = new ArrayList<>();
                    }
                    // source 1 uses the requested slot id itself
                    String slotId2 = sourceId == 1 ? slotId : placement.getSlotId();
                    // Each unit keeps both the requested slot id and the slot id used by its
                    // source.
                    AdUnit adUnit = new AdUnit(adSource, slotId, slotId2);
                    adUnit.setBidPrice(placement.getBidPrice());
                    adUnit.setMinPrice(placement.getMinPrice());
                    adUnit.setTag(adConfig.getTag());
                    if (adUnit.acceptType(adType)) {
                        ads.add(adUnit);
                    }
                }
            }
        }
        return ads;
    }

    /**
     * Returns the first unit whose id matches, or null for a null list or no match.
     */
    public static AdUnit findAdById(List<AdUnit> ads, String adId) {
        if (ads != null) {
            for (AdUnit ad : ads) {
                if (ad.getId().equals(adId)) {
                    return ad;
                }
            }
        }
        return null;
    }

    /**
     * The default unit uses the requested slot id for both slot fields.
     */
    public static List<AdUnit> loadDefaultAds(String slotId) {
        AdSource adSource = findSourceById(1);
        List<AdUnit> ads = null;
        if (adSource != null) {
            ads = new ArrayList<>();
            ads.add(new AdUnit(adSource, slotId, slotId));
        }
        return ads;
    }

    /**
     * Linear search under the list lock that returns the first source with this id, or null.
     */
    public static AdSource findSourceById(int id) {
        AdSource ret = null;
        synchronized (sources) {
            Iterator<AdSource> it = sources.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdSource ad = it.next();
                if (ad.getId() == id) {
                    ret = ad;
                    break;
                }
            }
        }
        return ret;
    }

    public static void addConfig(AdConfig adConfig) {
        if (configs == null) {
            configs = new ArrayList<>();
        }
        configs.add(adConfig);
    }

    /**
     * A source whose id is already registered is ignored, so the first registration wins.
     */
    public static void addSource(AdSource adSource) {
        synchronized (sources) {
            Iterator<AdSource> it = sources.iterator();
            while (it.hasNext()) {
                if (it.next().getId() == adSource.getId()) {
                    return;
                }
            }
            sources.add(adSource);
        }
    }

    /**
     * The stored JSON is replaced on every call but configs are appended, so parsing twice keeps
     * both sets and lookups find the earlier one first. Entries that are not objects are skipped.
     */
    public static void parseConfigs(JSONArray configarray) {
        configJson = configarray.toString();
        if (configarray.length() > 0) {
            for (int i = 0; i < configarray.length(); i++) {
                JSONObject cfgJson = configarray.optJSONObject(i);
                if (cfgJson != null) {
                    addConfig(new AdConfig(cfgJson));
                }
            }
        }
    }

    /**
     * Returns the first config whose placement equals the slot id, or null if none has been
     * parsed.
     */
    public static AdConfig findConfigByPlacement(String slotId) {
        List<AdConfig> configs2 = configs;
        if (configs2 == null) {
            return null;
        }
        for (AdConfig config : configs2) {
            if (config.getPlacement().equals(slotId)) {
                return config;
            }
        }
        return null;
    }

    public static String getConfigJson() {
        return configJson;
    }
}
