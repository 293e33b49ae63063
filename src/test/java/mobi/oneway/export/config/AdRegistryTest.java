/*
 * Checks how AdRegistry turns a placement config into ad units. Sources are registered first, then
 * parseConfigs reads the JSON list. After that, loadAds returns the units of a placement and ad
 * type whose source is registered and serves that type, in config order. A placement with no
 * config still gets one default unit.
 */
package mobi.oneway.export.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.oneway.export.enums.AdType;

@RunWith(RobolectricTestRunner.class)
public class AdRegistryTest {
  @Test
  public void collectsTheUnitsOfAPlacementFromItsConfig() throws Exception {
    // configs is static and outlives a single test, so it is cleared before parsing.
    AdRegistry.configs = null;
    AdRegistry.addSource(new AdSource(1, "oneway", AdType.feed, AdType.interstitialimage));
    AdRegistry.addSource(new AdSource(7, "net7", AdType.feed));
    AdRegistry.parseConfigs(new JSONArray("[{placement:'home',tag:'t',units:["
        + "{source:1,slot:'x',bid:40,min:10},{source:7,slot:'n7',bid:60},{source:9,slot:'gone'}]}]"));

    // Source 7 bids 60 yet comes second, so the order follows the config, not the bid.
    List<AdUnit> feed = AdRegistry.loadAds("home", AdType.feed);
    // source 1 takes the requested slot id; source 9 is unknown
    assertEquals(AdRegistry.collectIds(feed).toString(), "[home, n7]");
    assertEquals(40, (int) feed.get(0).getPrice(AdType.feed).first);
    assertEquals(10, feed.get(0).getMinPrice());
    assertEquals("net7", feed.get(1).getPlatform());
    assertSame(feed.get(1), AdRegistry.findAdById(feed, "n7"));
    // source 7 has no interstitials
    assertEquals("[home]", AdRegistry.collectIds(AdRegistry.loadAds("home", AdType.interstitialimage)).toString());
    // a placement without config gets the default unit of source 1
    assertEquals("[other]", AdRegistry.collectIds(AdRegistry.loadAds("other", AdType.feed)).toString());
  }
}
