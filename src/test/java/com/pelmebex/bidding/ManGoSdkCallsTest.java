/*
 * Drives ManGoSDK and WakeUpAdSdk from a host activity under Robolectric. For each ad format it
 * checks three things: the order of listener callbacks, the views placed in the container, and the
 * requests that the ad server in ads records. Each test calls init first and then asks for an ad
 * through a Calls listener, which records each callback's name and arguments. The splash and
 * banner helpers block until the ad is on screen. Reporting runs in the background, so the tests
 * wait on request counts with waitFor instead of asserting them at once. Countdowns are advanced
 * with seconds.
 */
package com.pelmebex.bidding;

import static com.pelmebex.bidding.AdJobsTest.waitFor;
import static com.pelmebex.bidding.AdJobsTest.waitForAdDialog;
import static com.pelmebex.bidding.AdJobsTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.wakeupsdk.ManGoSDK;
import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnFullScreenAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressDrawAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.provider.MangoProvider;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.pelmebex.wakeupsdk.ui.PortraitRewardVideoActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import ads.mango.facade.AdContainerLayout;
import ads.mango.facade.WakeUpAdSdk;
import app.api.http.HttpClient;
import app.device.AdInitRequest;
import app.device.DeviceInfo;
import app.dialog.AdDialog;
import app.sdk.config.AbstractAdSdk;

/**
 * ManGo's own SDK called from a host activity: ManGoSDK (and its twin WakeUpAdSdk) against the ad
 * server stand-in, through the waterfall of ads.mango.facade and the renderers of ad.display.
 */
public class ManGoSdkCallsTest extends AdHostTest {

    @Test
    public void splashShowsInTheHostOpensOnClickOrShakeAndClosesAfterItsCountdown() throws Exception {
        init(ManGoSDK.getInstance());
        Calls splash = splash("20001");
        // Child 0 of the splash view is the ad image and child 1 is the countdown text, which
        // starts at 5.
        ViewGroup view = (ViewGroup) container.getChildAt(0);
        assertNotNull(((ImageView) view.getChildAt(0)).getDrawable());
        assertEquals("5", ((TextView) view.getChildAt(1)).getText().toString());
        // Show tracking is sent off the main thread, so the count is polled until it reaches one.
        waitFor(() -> ads.count("GET track/show?pos=20001") == 1);
        // A click on the image opens the landing page and also ends the splash, so onClick is
        // followed straight away by onClose and the container empties.
        view.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onLoad", "onShow", "onClick", "onClose"), splash.names());
        assertEquals(0, container.getChildCount());
        assertEquals(ads.baseUrl() + "landing.html", shadowOf(host).getNextStartedActivity().getStringExtra("linkUrl"));
        waitFor(() -> ads.count("GET track/click?pos=20001") == 1);

        // the config allows a shake (comm.shake 1)
        splash = splash("20001");
        // The two samples that shake sends count as a click here, which gives the same callback
        // order as a tap on the image.
        shake();
        assertEquals(Arrays.asList("onLoad", "onShow", "onClick", "onClose"), splash.names());
        assertNotNull(shadowOf(host).getNextStartedActivity());

        splash = splash("20001");
        TextView countDown = (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(1);
        // Each simulated second lowers the countdown by one, from 5 to 4, 3, 2 and 1, and the
        // splash is still open while it reads 1.
        for (String left : new String[]{"4", "3", "2", "1"}) {
            seconds(1);
            assertEquals(left, countDown.getText().toString());
        }
        assertFalse(splash.has("onClose"));
        seconds(1);
        // The fifth second closes the splash without any onClick.
        assertEquals(Arrays.asList("onLoad", "onShow", "onClose"), splash.names());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void shakingDoesNothingWhenTheConfigForbidsItAndSkipCloses() throws Exception {
        // The forbidding value is set before init is called.
        ads.shake = 0;
        init(ManGoSDK.getInstance());
        Calls splash = splash("20001");
        shake();
        assertFalse(splash.has("onClick"));
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Arrays.asList("onLoad", "onShow", "onClose"), splash.names());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void splashTwiceShowsTwoSlotsOfTheGroupBeforeItCloses() {
        init(ManGoSDK.getInstance());
        Calls splash = new Calls();
        // splashAdTwice puts an AdContainerLayout at index 0, and each slot's ad view sits above
        // it at index 1.
        ManGoSDK.getInstance().splashAdTwice(host, container, "20003", splash.as(OnSplashAdListener.class));
        assertTrue(container.getChildAt(0) instanceof AdContainerLayout);
        // On each pass the test waits for the n-th onShow, then skips that slot; onClose appears
        // only after the second skip.
        for (int shown = 1; shown <= 2; shown++) {
            long n = shown;
            waitFor(() -> container.getChildCount() == 2 && splash.names().stream().filter("onShow"::equals).count() == n);
            ((ViewGroup) container.getChildAt(1)).getChildAt(1).performClick();
            assertEquals(n == 2, splash.has("onClose"));
        }
        // the heaviest slot has no ads, so the next one shows first, then the last
        assertEquals(Arrays.asList("20009", "20003", "20004"), listed());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerRendersInTheHostAndFollowsItsActions() {
        init(ManGoSDK.getInstance());
        Calls banner = banner("20001");
        // Argument 1 of onViewCreated is the rendered banner view, which the banner helper has
        // already added to the container.
        View view = banner.arg("onViewCreated", 1);
        assertEquals("ManGo", text(view, R.id.mango_ad_app_name));
        assertEquals("限时优惠，点击了解详情", text(view, R.id.mango_ad_description));
        assertEquals("查看详情", text(view, R.id.mango_ad_action));
        // The rating row renders four star views for this ad.
        assertEquals(4, ((ViewGroup) view.findViewById(R.id.mango_ad_stars)).getChildCount());
        assertNotNull(((ImageView) view.findViewById(R.id.mango_ad_img)).getDrawable());
        assertNotNull(((ImageView) view.findViewById(R.id.mango_ad_ico)).getDrawable());
        waitFor(() -> ads.count("GET track/show?pos=20001") == 1);
        view.performClick();
        assertEquals(ads.baseUrl() + "landing.html", shadowOf(host).getNextStartedActivity().getStringExtra("linkUrl"));
        // The close button removes the banner from the container and ends the callback sequence
        // with onClose.
        view.findViewById(R.id.mango_ad_close).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onLoad", "onViewCreated", "onShow", "onClick", "onClose"), banner.names());

        // With a deeplink in the ad, a click starts an ACTION_VIEW intent on that URI instead of
        // the landing page. It also reports onLeftApplication and deeplinkClick tracking.
        ads.deeplinkUrl = "mango://goods?id=7";
        banner = banner("20001");
        ((View) banner.arg("onViewCreated", 1)).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("mango://goods?id=7", open.getDataString());
        assertTrue(banner.has("onLeftApplication"));
        waitFor(() -> ads.count("GET track/deeplinkClick") == 1);
    }

    @Test
    public void downloadsAndInstallsAreReportedToTheAdServer() {
        // operationType 3 makes the ManGo ad a download ad, as the tracking steps below show. The
        // Beizi provider is registered before init.
        ads.thirdParty = true;
        ads.operationType = 3;
        Beizi beizi = new Beizi();
        WakeUpAdSdk.getInstance().registerProvider(beizi);
        init(ManGoSDK.getInstance());

        // a ManGo ad that downloads an app: its own tracking links report each step
        Calls banner = banner("20001");
        ((View) banner.arg("onViewCreated", 1)).performClick();
        // After the download finishes, the SDK starts the installer with the APK MIME type.
        banner.await("onDownloadFinished");
        assertEquals("application/vnd.android.package-archive", shadowOf(host).getNextStartedActivity().getType());
        // The package-added broadcast for the advertised package completes the install, which
        // sends endInstall tracking.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.mango.game")));
        waitFor(() -> ads.count("GET track/endInstall") == 1);
        // Each step, from show to startInstall, is sent exactly once through the ad's own tracking
        // links, and nothing goes to sdkreport.
        for (String step : new String[]{"show", "click", "startDown", "endDown", "startInstall"}) {
            assertEquals(step, 1, ads.count("GET track/" + step + "?pos=20001"));
        }
        assertEquals(0, ads.count("POST api/ad/sdkreport"));

        // a third-party network's ad: its events go to sdkreport
        Calls other = new Calls();
        ManGoSDK.getInstance().bannerAd(host, "20005", other.as(OnBannerAdListener.class));
        // The test fires the network's events itself through the listener that Beizi kept, all
        // with sdkId 6.
        beizi.listener.onShow(SdkProviderType.BEIZI, 6, null);
        beizi.listener.onClick(SdkProviderType.BEIZI, 6, null);
        beizi.listener.onDownloadFinished(SdkProviderType.BEIZI, 6);
        beizi.listener.onInstallFinished(SdkProviderType.BEIZI, 6);
        waitFor(() -> ads.count("POST api/ad/sdkreport") == 4);
        // Each report URL ends in a t parameter. Removing everything up to it leaves the event
        // codes, and the four events give four distinct codes: 1, 2, 4 and 6.
        assertEquals(Arrays.asList("1", "2", "4", "6"), ads.requests.stream().filter(r -> r.startsWith("POST api/ad/sdkreport"))
                .map(r -> r.replaceAll(".*&t=", "")).sorted().collect(Collectors.toList()));
        assertTrue(ads.bodies.get("api/ad/sdkreport").stream().allMatch(b -> b.contains("\"sdkId\":6")));
        assertEquals(Arrays.asList("onLoad", "onShow", "onClick", "onDownloadFinished", "onInstallFinished"), other.names());
    }

    @Test
    public void interstitialAndRewardVideoGoThroughTheWeightedWaterfall() {
        init(ManGoSDK.getInstance());
        Calls interstitial = new Calls();
        ManGoSDK.getInstance().interstitialAd(host, "20003", interstitial.as(OnInterstitialAdListener.class));
        AdDialog dialog = waitForAdDialog();
        // Slot 20009 is tried first and has no ad, so 20003 serves the interstitial.
        assertEquals(Arrays.asList("20009", "20003"), listed());
        waitFor(() -> ads.count("GET track/show?pos=20003") == 1);
        // The empty slot is reported to sdkrequest with its sdkId 3 and the no-ad message.
        assertTrue(ads.bodies.get("api/ad/sdkrequest").stream().anyMatch(b -> b.contains("\"sdkId\":3") && b.contains("解析无广告")));
        dialog.findViewById(R.id.mango_ad_close).performClick();
        // onLoad appears twice, which matches the two slots listed.
        assertEquals(Arrays.asList("onLoad", "onLoad", "onShow", "onClose"), interstitial.names());

        // the reward is also confirmed to the ad server for the user and transaction
        Calls reward = new Calls();
        // The user id, transaction id and extra map given here are the ones the server later
        // receives in the reward confirmation.
        ManGoSDK.getInstance().rewardVideo(host, "20002", "u1001", "t-1", Collections.singletonMap("coins", "10"), reward.as(OnRewardVideoListener.class));
        // waitForStart returns the intent that the SDK started, and the player activity is built
        // from it by hand.
        PortraitRewardVideoActivity player = Robolectric.buildActivity(PortraitRewardVideoActivity.class, waitForStart(host)).setup().get();
        // No reward is confirmed before playback time has passed.
        assertTrue(ads.rewards.isEmpty());
        seconds(6);
        waitFor(() -> ads.rewards.size() == 1);
        // The confirmation joins the user, the transaction and the extras as JSON.
        assertEquals("u1001 t-1 {\"coins\":\"10\"}", ads.rewards.get(0));
        player.findViewById(R.id.close_image).performClick();
        assertTrue(player.isFinishing());
        assertEquals(Arrays.asList("onLoad", "onShow", "onReward", "onClose"), reward.names());
    }

    @Test
    public void aRewardConfirmationOrReportTheServerRefusesIsSentOnceMoreNotWithoutEnd() {
        init(ManGoSDK.getInstance());
        // the ad server answers 404 under this address (no such files)
        HttpClient.baseUrl = ads.baseUrl() + "files/";
        new AdInitRequest(Collections.singletonMap("coins", "10"), "u1001", "t-1").onFail(null);
        ReportManager.reportShow(SdkProviderType.BEIZI, 6);
        ReportManager.reportReqFailure(100, 3, "解析无广告");
        // Three kinds of request, each sent once and then retried once, give six POSTs.
        waitFor(() -> ads.count("POST files/") == 6);
        // One more second passes without a third attempt, so each path stays at two.
        seconds(1);
        for (String path : new String[]{"init", "sdkreport", "sdkrequest"}) {
            assertEquals(path, 2, ads.count("POST files/api/ad/" + path));
        }
    }

    @Test
    public void theDevicesAppListGivesEachAppItsVersion() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.example.store";
        store.versionName = "5.1.0";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        // The package is installed before init so that it appears in the device's app list.
        shadowOf(app.getPackageManager()).installPackage(store);
        init(ManGoSDK.getInstance());
        JSONArray apps = DeviceInfo.getInstance().getAppList();
        String version = null;
        for (int i = 0; i < apps.length(); i++) {
            if (apps.optJSONObject(i).optString("pkgName").equals(store.packageName)) {
                version = apps.optJSONObject(i).optString("appVersion");
            }
        }
        assertEquals("5.1.0", version);
    }

    @Test
    public void typesNoProviderOffersEndInAllProvidersFailed() {
        // Only WakeUpAdSdk is initialised, yet both instances are exercised and both give the same
        // failures.
        init(WakeUpAdSdk.getInstance());
        for (AbstractAdSdk sdk : new AbstractAdSdk[]{ManGoSDK.getInstance(), WakeUpAdSdk.getInstance()}) {
            Calls calls = new Calls();
            sdk.interstitialVideoAd(host, "20001", calls.as(OnInterstitialAdListener.class));
            sdk.fullScreenVideo(host, "20001", calls.as(OnFullScreenAdListener.class));
            sdk.nativeExpressAd(host, "20001", 300, 200, calls.as(OnNativeExpressAdListener.class));
            sdk.nativeExpressDrawAd(host, "20001", 300, 200, calls.as(OnNativeExpressDrawAdListener.class));
            // The render call with an arbitrary object adds no callback, so four requests give
            // exactly four onError.
            sdk.nativeExpressAdRender(new Object());
            assertEquals(Collections.nCopies(4, "onError"), calls.names());
            for (Object[] call : calls.calls) {
                // Argument 1 is the provider type and argument 2 the error, which chains the
                // waterfall failure with the cause from the provider.
                assertEquals(SdkProviderType.MANGO, call[1]);
                assertEquals("2003:所有供应商广告获取失败\n示例广告2003:供应商SDK未提供此类型广告", call[2].toString());
            }
        }
        // These types fail without the ad list ever being requested.
        assertEquals(0, ads.count("POST api/ad/list"));
    }

    Calls splash(String adId) {
        Calls splash = new Calls();
        ManGoSDK.getInstance().splashAd(host, container, adId, splash.as(OnSplashAdListener.class));
        splash.await("onShow");
        return splash;
    }

    /** A ManGoSDK banner, put into the host once created and shown once laid out */
    Calls banner(String adId) {
        Calls banner = new Calls();
        ManGoSDK.getInstance().bannerAd(host, adId, banner.as(OnBannerAdListener.class));
        // The banner is added to the container only after it is created; onShow is awaited only
        // after that.
        banner.await("onViewCreated");
        container.addView(banner.arg("onViewCreated", 1));
        banner.await("onShow");
        return banner;
    }

    /** Two accelerometer samples 150 ms apart, the second far from the first */
    void shake() throws InterruptedException {
        SensorManager sensors = (SensorManager) host.getSystemService(Context.SENSOR_SERVICE);
        for (float x : new float[]{0, 1000}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, 0, 0}).build());
            Thread.sleep(150);
        }
    }

    /** Stands for a third-party network's provider (none is in this tree): the test plays its banner's events */
    static class Beizi extends MangoProvider {
        /**
         * Kept from dispatchBannerAd so that the test can fire the later events of the banner.
         */
        OnBannerAdListener listener;

        @Override
        public SdkProviderType getSdkProviderType() {
            return SdkProviderType.BEIZI;
        }

        @Override
        public void dispatchBannerAd(Activity activity, int sdkId, String codeId, OnBannerAdListener listener) {
            this.listener = listener;
            // Loading is reported at once; show, click, download and install come later from the
            // test.
            listener.onLoad(getSdkProviderType());
        }
    }
}
