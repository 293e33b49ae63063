/*
 * Runs the four TimedAdLoader kinds through shared scenarios under Robolectric. load() builds a
 * loader with a recording listener, routes each unit's result back into it, starts loading and
 * drains the main looper. Units of net settle during that drain, while units of silent never
 * answer. Such units can settle only through the timeout, which fires once idleFor advances the
 * looper clock. events and lastArgs hold the listener calls of the latest load, and net.notices
 * holds the win and loss notices the source received.
 */
package mobi.oneway.export.loader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.ad.BaseAd;
import mobi.oneway.export.config.AdSource;
import mobi.oneway.export.config.AdUnit;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.wrapper.FeedAdWrapper;

@RunWith(RobolectricTestRunner.class)
public class TimedAdLoadersTest {
  /**
   * load() maps each kind to a loader class. Feed uses AdType.feed and the others use
   * interstitialimage.
   */
  private static final String[] KINDS = {"feed", "splash", "interactive", "monitor"};
  /**
   * JUnit builds a new test instance per test, so net.notices starts empty in each test but is
   * shared by the kinds inside one.
   */
  private final AdSource net = new AdSource(2, "net");
  /**
   * An empty request leaves its units unanswered, so only the timeout can settle them.
   */
  private final AdSource silent = new AdSource(3, "silent") {
    @Override public void request(BaseAd ad) {
    }
  };
  private final List<String> events = new ArrayList<>();
  private Object[] lastArgs;

  private AdUnit unit(AdSource source, String id, int price, int minPrice) {
    AdUnit unit = new AdUnit(source, "slot", id);
    unit.setBidPrice(price);
    unit.setMinPrice(minPrice);
    return unit;
  }

  /**
   * A dynamic proxy of the listener interface. It logs every method name in call order, keeps the
   * last argument array and returns null for each call.
   */
  private <L> L record(Class<L> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
      events.add(m.getName());
      lastArgs = args;
      return null;
    }));
  }

  private TimedAdLoader<?> load(String kind, long timeout, AdUnit... units) {
    events.clear();
    List<AdUnit> list = new ArrayList<>(Arrays.asList(units));
    AdType type = AdType.interstitialimage;
    TimedAdLoader<?> loader;
    if (kind.equals("feed")) {
      FeedAdLoader l = new FeedAdLoader(RuntimeEnvironment.getApplication(), AdType.feed, list);
      l.setListener(record(OWFeedAdListener.class));
      loader = l;
    } else if (kind.equals("splash")) {
      SplashAdLoader l = new SplashAdLoader(type, list, timeout);
      l.setListener(record(OWSplashAdListener.class));
      loader = l;
    } else if (kind.equals("interactive")) {
      InteractiveAdLoader l = new InteractiveAdLoader(type, list);
      l.setListener(record(OWInteractiveAdListener.class));
      loader = l;
    } else {
      MonitorAdLoader l = new MonitorAdLoader(type, list);
      l.setListener(record(AdMonitor.class));
      loader = l;
    }
    // Splash already got the timeout through its constructor. Setting it again here gives every
    // kind the same value.
    loader.setTimeoutMillis(timeout);
    // Units report their results to the loader; this is how a bid's success or failure reaches the
    // settle step.
    for (AdUnit u : units) {
      u.setListener(loader);
    }
    loader.load();
    // Runs only work already posted. Delayed timeout posts stay pending until idleFor.
    shadowOf(getMainLooper()).idle();
    return loader;
  }

  private static String readyName(String kind) {
    return kind.equals("feed") ? "onAdLoad" : "onAdReady";
  }

  private static String errorName(String kind) {
    return kind.equals("feed") ? "onError" : kind.equals("splash") ? "onAdError" : "onSdkError";
  }

  private static List<String> ids(List<AdUnit> units) {
    List<String> ids = new ArrayList<>();
    for (AdUnit u : units) {
      ids.add(u.getId());
    }
    return ids;
  }

  @Test
  public void everyLoaderPicksTheTopPriceAndTellsWinnerAndLosers() {
    for (String kind : KINDS) {
      net.notices.clear();
      TimedAdLoader<?> loader = load(kind, 5000, unit(net, "u1", 30, 0), unit(net, "u2", 50, 0),
          unit(net, "u3", 20, 10));
      assertEquals(kind, Arrays.asList(readyName(kind)), events);
      assertTrue(loader.isReady());
      assertEquals(Arrays.asList("u2", "u1", "u3"), ids(loader.getAdUnits()));
      assertEquals(50, loader.getTopPrice());
      // Losers hear the winning 50. The winner hears 50 and the runner-up's 30.
      assertEquals(Arrays.asList("loss u1 50", "loss u3 50", "win u2 50 30"), net.notices);
      if (kind.equals("feed")) {
        // Feed's ready callback takes a list of wrappers as its first argument, led by the top
        // unit.
        List<?> ads = (List<?>) lastArgs[0];
        assertEquals("u2", ((FeedAdWrapper) ads.get(0)).unit.getId());
      } else if (kind.equals("splash")) {
        assertEquals("u2", ((SplashAdLoader) loader).getReadyUnit().getId());
      }
    }
  }

  @Test
  public void timeoutSettlesWithTheUnitsThatLoadedInTime() {
    SplashAdLoader loader = (SplashAdLoader) load("splash", 3000, unit(silent, "late", 90, 0),
        unit(net, "s1", 10, 0));
    // s1 loaded at once, but late (90) is still pending, so nothing settles yet.
    assertTrue(events.isEmpty());
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
    assertEquals(Arrays.asList("onAdReady"), events);
    assertEquals("s1", loader.getReadyUnit().getId());
    // Only s1 loaded, so its second price is 0, and late, which never loaded, gets no loss notice.
    assertEquals(Arrays.asList("win s1 10 0"), net.notices);
  }

  @Test
  public void everyLoaderReportsOneErrorWhenNoUnitIsReady() {
    for (String kind : KINDS) {
      // both bids are under their floor price, so both units fail
      TimedAdLoader<?> loader = load(kind, 5000, unit(net, "a", 5, 10), unit(net, "b", 0, 1));
      assertEquals(kind, Arrays.asList(errorName(kind)), events);
      // The code and message the loaders report for a no-fill.
      assertEquals("[CAMPAIGN_NO_FILL, campaign_no_fill]", Arrays.toString(lastArgs));
      assertFalse(loader.isReady());

      // A silent unit with a 2000 ms timeout reaches the timeout error instead.
      load(kind, 2000, unit(silent, "c", 50, 0));
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
      assertEquals(kind, Arrays.asList(errorName(kind)), events);
      assertEquals("[LOAD_ERROR, load ad timeout]", Arrays.toString(lastArgs));
    }
    // No unit won in any case, so net never received a notice.
    assertTrue(net.notices.isEmpty());
  }
}
