/*
 * Gives every ad SDK test a fresh host activity and a shared local AdServer. Before each test,
 * resetAds puts the server's switches back to their defaults and empties its request logs. It also
 * clears the static state of AppConfig, ManGoSDK, ManGoMobi and FileProvider. A new Activity is
 * then set up with a FrameLayout as its whole content. Subclasses call SDK methods with listener
 * proxies made by Calls, which record every callback with its arguments. They then wait on those
 * records, or on the server's counts, through AdJobsTest.waitFor.
 */
package com.pelmebex.bidding;

import static android.os.Looper.getMainLooper;
import static com.pelmebex.bidding.AdJobsTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.pelmebex.wakeupsdk.ManGoSDK;
import com.pelmebex.wakeupsdk.open.listener.OnInitListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import adserver.AdServer;
import app.api.http.HttpClient;
import app.sdk.config.AbstractAdSdk;
import app.sdk.config.AppConfig;

/**
 * Base of the tests of the ad SDK's public calls: the ad server stand-in on 127.0.0.1 and a host
 * activity whose content is one FrameLayout, the container the ads go into.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdHostTest {
    /**
     * Static, so the server started by the first test is reused by later ones. resetAds only
     * resets it.
     */
    static AdServer ads;

    Application app;
    Activity host;
    FrameLayout container;

    @Before
    public void startHost() throws Exception {
        // Runs before the activity is built, so nothing done at creation sees the previous test's
        // config or requests.
        resetAds();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(host);
        host.setContentView(container);
    }

    /** The ad server stand-in (started once) with its defaults and no requests, and the SDK's state forgotten */
    static AdServer resetAds() throws Exception {
        if (ads == null) {
            ads = AdServer.start();
        }
        // Points the app's HttpClient at this server, so every SDK request in the test reaches it.
        HttpClient.baseUrl = ads.baseUrl();
        // Turns off every failure and mode switch a previous test may have set. A test that needs
        // one sets it after this reset.
        ads.noFill = ads.badJson = ads.brokenImage = ads.thirdParty = false;
        ads.operationType = 2;
        ads.shake = 1;
        ads.deeplinkUrl = "";
        ads.requests.clear();
        ads.bodies.clear();
        ads.rewards.clear();
        // AppConfig is static. Without this, the next init would start with the previous test's
        // slots and providers, and waits on AppConfig.initialized would pass at once.
        AppConfig.initialized = false;
        AppConfig.adSlots.clear();
        AppConfig.providers.clear();
        AppConfig.sdkNames.clear();
        // These singletons outlive each test, so their loading flags and the held reward ad go
        // back to their start values.
        ManGoSDK.getInstance().mLoadingReward = ManGoSDK.getInstance().mLoadingFullScreen = false;
        ManGoMobi.getInstance().mRewardVideoAD = null;
        // FileProvider keeps the roots it found per authority; each test has a new data folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return ads;
    }

    /** Starts ManGo's own SDK (or its twin) with the ad server's app, as MGProxy does */
    void init(AbstractAdSdk sdk) {
        Calls init = new Calls();
        // The listener is a Calls proxy, so the result is only recorded. The await then runs the
        // looper until onSuccess appears and fails on timeout, including when init reports only a
        // failure.
        sdk.init(app, AdServer.APP_ID, AdServer.APP_KEY, init.as(OnInitListener.class));
        init.await("onSuccess");
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not in the view's tree.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper second by second */
    static void seconds(int count) {
        // Advances the looper clock by count seconds, one second per step, running every task that
        // falls due. Unlike waitFor, it never sleeps in real time.
        for (int i = 0; i < count; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The ManGo positions asked for ads, in order */
    static List<String> listed() {
        // Each recorded api/ad/list body is reduced to its posId value by a regex, where (?s) lets
        // .* cross line breaks. For example, a body {"posId":"20003","adType":1} gives "20003". A
        // body without a posId is kept whole.
        return ads.bodies.getOrDefault("api/ad/list", new ArrayList<>()).stream()
                .map(b -> b.replaceAll("(?s).*\"posId\":\"([^\"]*)\".*", "$1")).collect(Collectors.toList());
    }

    /** Records the calls made on listener interfaces: each as {name, arguments...}, in order */
    static class Calls implements InvocationHandler {
        /**
         * Copy-on-write, because SDK callbacks may arrive on other threads while the test thread
         * reads the list.
         */
        final List<Object[]> calls = new CopyOnWriteArrayList<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Object methods are answered here and not recorded: equals and hashCode by identity,
            // toString as "Calls". This way, code that stores or logs the listener adds no
            // entries.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Calls";
            }
            // Slot 0 holds the method name and the arguments follow. A call with no arguments,
            // such as onShow(), becomes the one-element array {"onShow"}.
            Object[] call = new Object[args == null ? 1 : args.length + 1];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
            // Returns null for every method. A listener method with a primitive return type would
            // therefore make the proxy throw.
            return null;
        }

        <T> T as(Class<T> type) {
            // One handler can back proxies of several interfaces, and all of them append to the
            // same list.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        List<String> names() {
            return calls.stream().map(c -> (String) c[0]).collect(Collectors.toList());
        }

        boolean has(String name) {
            return names().contains(name);
        }

        /** Argument i (from 0) of the last call of that name */
        @SuppressWarnings("unchecked")
        <V> V arg(String name, int i) {
            // If no call has that name, last stays null and the return throws
            // NullPointerException. Callers await the name first, or read it right after a
            // callback that fires during the call.
            Object[] last = null;
            for (Object[] c : calls) {
                if (c[0].equals(name)) {
                    last = c;
                }
            }
            return (V) last[i + 1];
        }

        void await(String name) {
            // Polls has(name) while running the main looper, for at most 10 s.
            waitFor(() -> has(name));
        }
    }
}
