/*
 * Exercises ManGoMobi's one-call entry points and MGNativeAd from the AdHostTest host. Each test
 * first initializes ManGoMobi, which fetches the config from the AdServer. It then asks for an ad
 * with a Calls proxy listener. It checks the exact order of callbacks, what lands in the
 * container, and which tracking or reward requests reached the server. Native ads come from the
 * WMDashboard.natives table; one entry's image is pointed at the server.
 */
package com.pelmebex.bidding;

import static com.pelmebex.bidding.AdJobsTest.waitFor;
import static com.pelmebex.bidding.AdJobsTest.waitForAdDialog;
import static com.pelmebex.bidding.AdJobsTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmebex.bidding.adverts.MGNativeAd;
import com.pelmebex.bidding.listener.OnBannerAdListener;
import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.pelmebex.bidding.listener.OnNativeExpressAdListener;
import com.pelmebex.bidding.listener.OnRewardVideoListener;
import com.pelmebex.bidding.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.ui.PortraitRewardVideoActivity;
import com.windmill.sdk.WMDashboard;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.sdk.config.AppConfig;

/**
 * ManGoMobi's one-call ads and MGNativeAd from a host activity, through the WindMill stand-in: its
 * dashboard's ManGo adapters against the ad server stand-in, and its own native ads.
 */
public class ManGoMobiCallsTest extends AdHostTest {

    @Before
    public void initWindMill() {
        // init returns before the config arrives, so setup waits for AppConfig.initialized.
        ManGoMobi.getInstance().init(app, "YOUR_MG_APP_ID");
        waitFor(() -> AppConfig.initialized);
    }

    @Test
    public void splashAndBannerComeThroughTheManGoAdaptersOfWindMill() {
        Calls splash = new Calls();
        ManGoMobi.getInstance().splashAd(host, container, "YOUR_MG_SPLASH_AD_ID", splash.as(OnSplashAdListener.class));
        splash.await("onShow");
        // The splash view goes straight into the container passed in.
        assertEquals(1, container.getChildCount());
        // Waits for both the show track and the second sdkrequest report before the countdown is
        // run.
        waitFor(() -> ads.count("GET track/show?pos=20001") == 1 && ads.count("POST api/ad/sdkrequest") == 2);
        // Five seconds of looper time run the countdown out, which closes the splash and empties
        // the container.
        seconds(5);
        assertEquals(Arrays.asList("onLoad", "onShow", "onClose"), splash.names());
        assertEquals(0, container.getChildCount());

        Calls banner = new Calls();
        ManGoMobi.getInstance().bannerAd(host, "YOUR_MG_BANNER_AD_ID", banner.as(OnBannerAdListener.class));
        // onViewCreated is already recorded when bannerAd returns, so its view is read at once.
        // Argument 0 is the banner's ViewGroup, which the test adds to the host itself.
        ViewGroup bannerView = banner.arg("onViewCreated", 0);
        container.addView(bannerView);
        // onShow is awaited only after addView, once the banner is in the host.
        banner.await("onShow");
        assertEquals("限时优惠，点击了解详情", text(bannerView, R.id.mango_ad_description));
        // The banner's first child takes the click, which starts the landing page from the host.
        bannerView.getChildAt(0).performClick();
        assertEquals(ads.baseUrl() + "landing.html", shadowOf(host).getNextStartedActivity().getStringExtra("linkUrl"));
        bannerView.findViewById(R.id.mango_ad_close).performClick();
        // Closing empties the banner view itself.
        assertEquals(0, bannerView.getChildCount());
        assertEquals(Arrays.asList("onViewCreated", "onLoad", "onShow", "onClick", "onClose"), banner.names());
    }

    @Test
    public void interstitialAndRewardVideoShowAsSoonAsTheyLoad() {
        Calls interstitial = new Calls();
        ManGoMobi.getInstance().interstitialAd(host, "YOUR_MG_INTERSTITIAL_AD_ID", interstitial.as(OnInterstitialAdListener.class));
        // The interstitial shows itself once loaded, with no separate show call. Closing its
        // dialog ends the callbacks.
        waitForAdDialog().findViewById(R.id.mango_ad_close).performClick();
        assertEquals(Arrays.asList("onLoad", "onShow", "onClose"), interstitial.names());

        // the reward is also confirmed to the ad server for the user and transaction
        Calls reward = new Calls();
        // The user id, transaction id and extra map are passed through to the server's reward
        // record.
        ManGoMobi.getInstance().rewardVideo(host, "YOUR_MG_REWARD_AD_ID", "u2002", "t-2", Collections.singletonMap("level", "3"), reward.as(OnRewardVideoListener.class));
        PortraitRewardVideoActivity player = Robolectric.buildActivity(PortraitRewardVideoActivity.class, waitForStart(host)).setup().get();
        seconds(6);
        // The reward is confirmed after the six seconds of play, on its own schedule, hence the
        // wait.
        waitFor(() -> ads.rewards.size() == 1);
        // The server records a reward as the user, the transaction and the extras as JSON,
        // separated by spaces.
        assertEquals("u2002 t-2 {\"level\":\"3\"}", ads.rewards.get(0));
        player.findViewById(R.id.close_image).performClick();
        // onReward comes before onClose, because the reward was earned during play.
        assertEquals(Arrays.asList("onLoad", "onShow", "onReward", "onClose"), reward.names());
    }

    @Test
    public void nativeAdsComeRenderedOrAreLaidOutByNativeAdDemoRender() {
        // an express ad, which WindMill lays out itself
        Calls express = new Calls();
        ManGoMobi.getInstance().nativeExpressAd(host, "YOUR_MG_NATIVE_EXPRESS_AD_ID", 300, 0, 1, express.as(OnNativeExpressAdListener.class));
        // onLoad is recorded during the call and carries a list of loaded ads. Its first entry is
        // passed back to be rendered.
        List<?> loaded = express.arg("onLoad", 0);
        // The render listener is a second proxy on the same Calls, so its callbacks join the same
        // recorded order.
        ManGoMobi.getInstance().nativeExpressAdRender(host, loaded.get(0), express.as(OnNativeExpressAdListener.class));
        ViewGroup view = express.arg("onRenderSuccess", 0);
        container.addView(view);
        view.performClick();
        // The express view's third child closes it, which records onClose and removes the view
        // from the container.
        view.getChildAt(2).performClick();
        assertEquals(Arrays.asList("onLoad", "onRenderSuccess", "onShow", "onClick", "onClose"), express.names());
        assertEquals(0, container.getChildCount());

        // a self-rendered ad, with its image from the ad server
        WMDashboard.natives.get("YOUR_MG_NATIVE_AD_ID")[4] = ads.baseUrl() + "files/ad.png";
        MGNativeAd ad = new MGNativeAd(host, "YOUR_MG_NATIVE_AD_ID", 1, MGNativeAd.AUTO_SIZE, MGNativeAd.AUTO_SIZE);
        Calls calls = new Calls();
        ad.setOnNativeExpressAdListener(calls.as(OnNativeExpressAdListener.class));
        ad.loadAd();
        // Rendering the first loaded ad makes MGNativeAd build its own layout, which it hands over
        // through onRenderSuccess.
        ad.render(((List<?>) calls.arg("onLoad", 0)).get(0));
        View box = calls.arg("onRenderSuccess", 0);
        container.addView(box);
        assertEquals("WindMill 自渲染广告", text(box, R.id.mango_ad_app_name));
        assertEquals("由应用排版的信息流广告", text(box, R.id.mango_ad_description));
        assertEquals("立即查看", text(box, R.id.mango_ad_action));
        // The image arrives asynchronously, after the texts are already set.
        waitFor(() -> ((ImageView) box.findViewById(R.id.mango_ad_img)).getDrawable() != null);
        box.findViewById(R.id.mango_ad_action).performClick();
        box.findViewById(R.id.mango_ad_close).performClick();
        assertEquals(0, container.getChildCount());
        // The close removed the box from the container, yet the recorded list ends at onClick.
        assertEquals(Arrays.asList("onLoad", "onRenderSuccess", "onShow", "onClick"), calls.names());
    }
}
