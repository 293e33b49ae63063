/*
 * Drives the app's own screens against the local AdServer and the app's ApiServer to check its ads
 * from start to end. Each test resets server and SDK state through AdHostTest.resetAds, sets the
 * account's task count on the ApiServer, logs in and starts the SDKs. It then waits for dialogs,
 * started intents, toasts or server counts. waitFor is the shared polling loop that the other ad
 * tests import, along with waitForAdDialog and waitForStart.
 */
package com.pelmebex.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.utils.SPUtil;
import com.example.base.view.StyleToastView;
import com.pelmebex.bidding.adverts.MGInterstitialAd;
import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.provider.MangoProvider;
import com.pelmebex.wakeupsdk.ui.PortraitRewardVideoActivity;
import com.pelmebex.wakeupsdk.ui.WebViewActivity;
import com.velvevia.agent.LaunchAct;
import com.velvevia.agent.AppTest;
import com.velvevia.agent.MyApplication;
import com.velvevia.agent.base.AppConstant;
import com.velvevia.agent.activity.user.MyAiBeanAct;
import com.velvevia.agent.activity.user.SignInAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;
import app.dialog.AdDialog;
import app.sdk.config.AppConfig;
import server.ApiServer;

/**
 * The app's ads, from its own screens: start, interstitials, the two reward-video paths of the
 * sign-in tasks, and load failures. WindMill's stand-in drives the ManGo adapters against the
 * ad server stand-in.
 */
public class AdJobsTest extends AppTest {
    /**
     * The same AdServer instance as AdHostTest.ads, handed back by resetAds.
     */
    static AdServer ads;

    Application app;

    @Before
    public void startAdServer() throws Exception {
        ads = AdHostTest.resetAds();
        app = RuntimeEnvironment.getApplication();
        // the toast drops a text shown again within 2 s, as the last test's may be
        StyleToastView.INSTANCE.showToastShort("");
    }

    @Test
    public void acceptingTheAgreementStartsTheAdsWithTheServersConfig() {
        // Removing the agreement key makes LaunchAct show its agreement dialog again, as on a
        // first start.
        SPUtil.INSTANCE.deleteKeyData(app, AppConstant.INSTANCE.getAgreement());
        LaunchAct launch = Robolectric.buildActivity(LaunchAct.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The OK button's id is looked up by name in the app's resources at run time.
        agreement.findViewById(app.getResources().getIdentifier("tv_OK", "id", app.getPackageName())).performClick();

        waitFor(() -> AppConfig.initialized);
        // Exactly one config request: accepting the agreement fetches the config once.
        assertEquals(1, ads.count("POST api/ad/config"));
        // Mode 0 is MODE_PRIVATE. The config from the server is cached under the key "Config" of
        // the "ManGo" preferences.
        String cached = app.getSharedPreferences("ManGo", 0).getString("Config", "");
        assertTrue(cached.contains("\"mgPosId\":\"20001\""));
        assertEquals("20002", AppConfig.adSlots.get("20002").get(0).posId);
        assertTrue(AppConfig.providers.get(100) instanceof MangoProvider);
        // The SmoothWeight preferences hold an entry keyed by slot id once the config is applied.
        assertTrue(app.getSharedPreferences("SmoothWeight", 0).contains("20001"));
    }

    @Test
    public void interstitialShowsOnSignInAndMyAiBeanAndFollowsItsAction() throws Exception {
        // Logs in and starts the SDKs. SignInAct then loads and shows its interstitial by itself.
        startAds();
        // SignInAct: the landing page
        SignInAct signIn = Robolectric.buildActivity(SignInAct.class).setup().get();
        AdDialog dialog = waitForAdDialog();
        assertEquals("限时优惠，点击了解详情", text(dialog, R.id.mango_ad_description));
        assertEquals("查看详情", text(dialog, R.id.mango_ad_action));
        assertNotNull(((ImageView) dialog.findViewById(R.id.mango_ad_img)).getDrawable());
        // The show is tracked asynchronously, so its count is polled rather than read as soon as
        // the dialog appears.
        waitFor(() -> ads.count("GET track/show?pos=20001") == 1);
        dialog.findViewById(R.id.mango_ad_action).performClick();
        // The action click both dismisses the dialog and starts WebViewActivity with the landing
        // URL from the server's ad.
        assertFalse(dialog.isShowing());
        Intent landing = shadowOf(signIn).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(ads.baseUrl() + "landing.html", landing.getStringExtra("linkUrl"));
        waitFor(() -> ads.count("GET track/click?pos=20001") == 1);

        // MyAiBeanAct, opened from SignInAct once the user is loaded: closing returns to the screen
        signIn.getUserData();
        waitFor(() -> MyApplication.userInfoBean != null);
        signIn.findViewById(com.velvevia.agent.R.id.tvUserInfo).performClick();
        Intent open = shadowOf(signIn).getNextStartedActivity();
        // MyAiBeanAct is built from the very intent SignInAct started, so it gets the extras the
        // app passes.
        MyAiBeanAct beans = Robolectric.buildActivity(MyAiBeanAct.class, open).setup().get();
        dialog = waitForAdDialog();
        dialog.findViewById(R.id.mango_ad_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing only dismisses the dialog: the screen neither finishes nor starts another
        // activity.
        assertFalse(beans.isFinishing());
        assertNull(shadowOf(beans).getNextStartedActivity());

        // a download ad: the APK is fetched, then the installer opens
        ads.operationType = 3;
        beans = Robolectric.buildActivity(MyAiBeanAct.class, open).setup().get();
        waitForAdDialog().findViewById(R.id.mango_ad_action).performClick();
        MyAiBeanAct screen = beans;
        // By the time startInstall is counted, the installer intent has been started and the APK
        // and endDown requests have been made once each, as the asserts below check.
        waitFor(() -> ads.count("GET track/startInstall") == 1);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(1, ads.count("GET files/app.apk"));
        assertEquals(1, ads.count("GET track/endDown"));
    }

    @Test
    public void rewardVideoOfASignInTaskPlaysRewardsAndRecordsTheTask() throws Exception {
        taskCount(2); // past the first views, the ManGo video is used
        startAds();
        SignInAct signIn = Robolectric.buildActivity(SignInAct.class).setup().get();
        // The screen's own interstitial is closed first, so the task's video is not started under
        // an open dialog.
        waitForAdDialog().findViewById(R.id.mango_ad_close).performClick();
        tapTask(signIn);

        // The video is not shown in place. The SDK starts PortraitRewardVideoActivity, and the
        // test builds it from that intent.
        Intent start = waitForStart(signIn);
        assertEquals(PortraitRewardVideoActivity.class.getName(), start.getComponent().getClassName());
        PortraitRewardVideoActivity player = Robolectric.buildActivity(PortraitRewardVideoActivity.class, start).setup().get();
        assertEquals("看完视频领取奖励", text(player, R.id.desc_text));
        assertEquals(ads.baseUrl() + "files/ad.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view)).getVideoPath());
        View close = player.findViewById(R.id.close_image);
        // The close button stays hidden during play. Six seconds of looper time make it visible
        // and set the earned text.
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals("已获得奖励", text(player, R.id.time_text));

        close.performClick();
        assertTrue(player.isFinishing());
        // Closing the player completes the task, so the count of task "1" goes from the 2 set
        // above to 3.
        waitFor(() -> getServer().account(PHONE).task_counts.get("1") == 3);
        assertEquals(1, ads.count("GET track/show?pos=20002"));

        // the shown video is used up: the next task asks the server again, which has none now
        int lists = ads.count("POST api/ad/list");
        ads.noFill = true;
        tapTask(signIn);
        waitForToast("视频准备中，请稍后再试");
        // The failed load shows the toast without a second show track and without raising the task
        // count, which stays at 3.
        assertTrue(ads.count("POST api/ad/list") > lists);
        assertEquals(1, ads.count("GET track/show?pos=20002"));
        assertEquals(3, (int) getServer().account(PHONE).task_counts.get("1"));
    }

    @Test
    public void firstTaskViewUsesTheTopOnVideo() throws Exception {
        // Count 0 makes this the first view of the day.
        taskCount(0);
        startAds();
        SignInAct signIn = Robolectric.buildActivity(SignInAct.class).setup().get();
        // its interstitial is closed here, not left to load and show in the next test
        waitForAdDialog().findViewById(R.id.mango_ad_close).performClick();
        // The tap waits until SignInAct holds its reward ad.
        waitFor(() -> signIn.getMRewardVideoAd() != null);
        tapTask(signIn);
        // The count reaching 1 shows that the view was rewarded.
        waitFor(() -> getServer().account(PHONE).task_counts.get("1") == 1);
        // No api/ad/list body contains "adType":1, so this view never asked the AdServer for a
        // video.
        assertFalse(ads.bodies.getOrDefault("api/ad/list", new ArrayList<>()).stream().anyMatch(b -> b.contains("\"adType\":1")));
    }

    @Test
    public void loadFailuresReachTheAppAsSdkErrors() throws Exception {
        // Past the first views, as in the reward test, so the task's video goes to the AdServer
        // and meets the same failures.
        taskCount(2);
        startAds();
        SignInAct signIn = Robolectric.buildActivity(SignInAct.class).setup().get();
        waitForAdDialog().findViewById(R.id.mango_ad_close).performClick();

        // With no fill, the interstitial's error carries code 2003 and a message ending in the
        // nested failure's text.
        ads.noFill = true;
        assertEquals(2003, interstitialError(signIn).code);
        // lastError is the error returned on the line above, kept so that its message can also be
        // checked.
        assertTrue(lastError.message.endsWith("1005=>解析无广告"));
        tapTask(signIn);
        waitForToast("视频准备中，请稍后再试");

        ads.noFill = false;
        // Each switch is set alone, with the previous one turned off first, so each error comes
        // from a single cause.
        ads.badJson = true;
        assertTrue(interstitialError(signIn).message.endsWith("1005=>解析FEATURE为空"));

        ads.badJson = false;
        ads.brokenImage = true;
        assertTrue(interstitialError(signIn).message.endsWith("1010=>插屏素材加载失败"));
        // None of the failed loads counted as a view, so the task count is still the 2 set at the
        // start.
        assertEquals(2, (int) getServer().account(PHONE).task_counts.get("1"));
    }

    /**
     * Set by interstitialError to the first error of its latest call.
     */
    ErrorMessage lastError;

    /** The error an interstitial of SignInAct's placement reports to the app's listener */
    ErrorMessage interstitialError(Activity activity) {
        List<ErrorMessage> errors = new ArrayList<>();
        // A new ad object and a new list for each call, so only this load's errors are collected.
        MGInterstitialAd ad = new MGInterstitialAd(activity, "YOUR_MG_INTERSTITIAL_AD_ID");
        ad.setOnInterstitialAdListener(new OnInterstitialAdListener() {
            public void onError(ErrorMessage error) { errors.add(error); }
            public void onClose() { }
            public void onShow() { }
            public void onClick() { }
            // Showing as soon as the ad loads means errors raised while showing also reach
            // onError.
            public void onLoad() { ad.showAd(); }
            public void onLeftApplication() { }
            public void onPlayFinished() { }
        });
        ad.loadAd();
        waitFor(() -> !errors.isEmpty());
        // Only the first error is kept. Later ones from the same load are ignored.
        lastError = errors.get(0);
        return lastError;
    }

    void startAds() throws Exception {
        // PHONE and PASSWORD come from AppTest, whose ApiServer account holds the task counts that
        // the tests set and read.
        login(PHONE, PASSWORD);
        ((MyApplication) app).initThirdSdk();
        waitFor(() -> AppConfig.initialized);
    }

    void taskCount(int count) {
        ApiServer.Acct account = getServer().account(PHONE);
        // Puts the count for task "1" on the server's account, dated today.
        account.task_day = LocalDate.now().toString();
        account.task_counts.put("1", count);
    }

    static void tapTask(SignInAct signIn) {
        RecyclerView tasks = signIn.findViewById(com.velvevia.agent.R.id.rvTask);
        // The task list fills after a server call, so the first row is waited for before its
        // button is clicked.
        waitFor(() -> tasks.getChildCount() > 0);
        tasks.getChildAt(0).findViewById(com.velvevia.agent.R.id.rtvGoFinish).performClick();
    }

    static AdDialog waitForAdDialog() {
        // A one-element array, so the lambda can hand the dialog it finds back out.
        AdDialog[] found = new AdDialog[1];
        waitFor(() -> {
            // Scans every dialog ever shown and keeps the last AdDialog that is still showing,
            // skipping those dismissed earlier in the test.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AdDialog && d.isShowing()) {
                    found[0] = (AdDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment keeps the one
        // that ended the wait.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) {
        // Only the latest toast is checked, so a later toast with other text hides an earlier
        // match.
        waitFor(() -> ShadowToast.getLatestToast() != null && toastText(ShadowToast.getLatestToast().getView()).contains(text));
    }

    static String toastText(View view) {
        // Collects text depth-first through ViewGroups. A custom toast layout yields the text of
        // all its TextViews joined with nothing between them.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(toastText(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Runs the main looper (20 ms steps) until the condition holds, at most 10 s */
    static void waitFor(BooleanSupplier condition) {
        // Each of the 500 rounds idles the main looper by 20 ms of clock time, running posted UI
        // tasks and timers. It also sleeps 20 ms of real time, giving the background threads and
        // the HTTP server time to run.
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than a silent return.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
