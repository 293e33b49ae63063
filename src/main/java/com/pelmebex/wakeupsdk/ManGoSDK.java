/*
 * Acts as the SDK's single public entry point: it checks the caller's arguments, sets up the
 * shared ad state, and hands each ad request to a loader for that ad format. init registers the
 * providers, stores the app credentials in the static AppConfig, listens for package add and
 * replace broadcasts, reuses a cached config from SharedPreferences, and starts an asynchronous
 * config request signed with a timestamped digest. Each ad method wraps the caller's listener in
 * one that first reports show, click, play, leave-app, download and install events through
 * ReportManager and then forwards every callback. It then passes that wrapper, together with the
 * WakeUpAdSdk singleton, to the loader. Full-screen video and reward video each keep a busy flag,
 * guarded by the class lock, so only one load of each kind runs at a time.
 */
package com.pelmebex.wakeupsdk;

import app.common.support.util.DigestUtil;
import app.sdk.config.AbstractAdSdk;
import app.sdk.config.AppConfig;
import ad.display.ConfigLoader;
import app.api.AdApi;
import app.api.http.HttpClient;
import app.device.AdInitRequest;
import ads.mango.facade.*;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnFullScreenAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnInitListener;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressDrawAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.provider.BaseSdkProvider;
import com.pelmebex.wakeupsdk.provider.MangoProvider;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.pelmebex.wakeupsdk.receiver.AppStatusReceiver;

import java.util.List;
import java.util.Map;

/**
 * Implements the AbstractAdSdk contract. Ad methods only pass the check for a null activity and an
 * empty ad id; all other state lives in AppConfig statics, the WakeUpAdSdk singleton, and the two
 * busy flags declared below.
 */
public class ManGoSDK extends AbstractAdSdk {

    /**
     * Marked volatile so a thread that sees a non-null value in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    public static volatile ManGoSDK mInstance;

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists.
     * The inner test, run under the class lock, stops two threads that both saw null from each
     * building their own instance.
     */
    public static ManGoSDK getInstance() {
        if (null == mInstance) {
            synchronized (ManGoSDK.class) {
                if (null == mInstance) {
                    mInstance = new ManGoSDK();
                }
            }
        }
        return mInstance;
    }

    @Override
    public String sdkVersion() {
        return "1.0.15";
    }

    @Override
    public boolean isInit() {
        // Reads the shared AppConfig flag. init in this class does not set it, so the value
        // reflects whatever other code has written there.
        return AppConfig.initialized;
    }

    /**
     * Checks the arguments in a fixed order (context, then appId, then appKey) and reports only
     * the first failure through listener.onFail. In that case nothing is registered or stored. For
     * example, a null context with an empty appId reports only the context error. On success the
     * listener is handed to ConfigLoader and ProviderConfigCallback instead of being called here.
     */
    @Override
    public void init(Context context, String appId, String appKey, OnInitListener listener) {
        // The singleton is fetched before validation but used only in the success branch, to
        // register providers and to build the config callback.
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        if (context == null) {
            Log.e("ManGoWakeUpSDK", "Context\u4e3a\u7a7a");
            if (listener != null) {
                listener.onFail(new ErrorMessage(SDKError.ERROR_CONTEXT_NULL, "Context\u4e3a\u7a7a"));
            }
        } else if (TextUtils.isEmpty(appId)) {
            Log.e("ManGoWakeUpSDK", "APP_ID\u4e3a\u7a7a");
            if (listener != null) {
                listener.onFail(new ErrorMessage(SDKError.ERROR_APP_ID_NULL, "APP_ID\u4e3a\u7a7a"));
            }
        } else if (TextUtils.isEmpty(appKey)) {
            Log.e("ManGoWakeUpSDK", "APP_KEY\u4e3a\u7a7a");
            if (listener != null) {
                listener.onFail(new ErrorMessage(SDKError.ERROR_APP_KEY_NULL, "APP_KEY\u4e3a\u7a7a"));
            }
        } else {
            // The built-in provider is registered unconditionally and first; the reflective ones
            // below follow in a fixed order.
            sdk.registerProvider(new MangoProvider());
            // Optional providers are only registered when their classes are present
            try {
                // Class.forName and newInstance can throw ClassNotFoundException,
                // InstantiationException or IllegalAccessException, and the cast can throw
                // ClassCastException. Catching Exception absorbs all of these, so an absent or
                // incompatible provider is skipped with no log and no error to the listener.
                sdk.registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.PangleProvider").newInstance());
            } catch (Exception e) {
            }
            try {
                sdk.registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.UnionProvider").newInstance());
            } catch (Exception e) {
            }
            try {
                sdk.registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.BaiduProvider").newInstance());
            } catch (Exception e) {
            }
            try {
                sdk.registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.KuaiShouProvider").newInstance());
            } catch (Exception e) {
            }
            try {
                sdk.registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.BeiziProvider").newInstance());
            } catch (Exception e) {
            }
            try {
                sdk.registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.OneWayProvider").newInstance());
            } catch (Exception e) {
            }
            // The credentials must be in AppConfig before the request is built below, because the
            // query string and apiToken read AppConfig.appId and AppConfig.appKey rather than the
            // parameters.
            AppConfig.appId = appId;
            AppConfig.appKey = appKey;
            // The "package" data scheme is required because package add and replace broadcasts
            // carry a package: data URI, and an IntentFilter with no scheme only matches intents
            // without data. Registration uses the context passed to init, and the receiver object
            // is not kept.
            IntentFilter filter = new IntentFilter();
            filter.addDataScheme("package");
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_REPLACED");
            context.registerReceiver(new AppStatusReceiver(), filter);
            // Mode 0 is Context.MODE_PRIVATE. In the check below, each stored value defaults to
            // the new value, so a first run with nothing stored compares equal and deletes
            // nothing. With stored AppID "a1" and new appId "a2", the comparison fails and
            // "Config" is removed.
            SharedPreferences sharedPreferences = context.getSharedPreferences("ManGo", 0);
            // A cached config belongs to the previous credentials, so drop it when they change
            if (!appId.equals(sharedPreferences.getString("AppID", appId))
                    || !appKey.equals(sharedPreferences.getString("AppKey", appKey))) {
                sharedPreferences.edit().remove("Config").apply();
            }
            // apply writes to disk later, but SharedPreferences updates its in-memory copy at
            // once, so this read already sees the removal above and returns null after a
            // credential change.
            String cachedConfig = sharedPreferences.getString("Config", null);
            boolean noCachedConfig;
            // An empty string counts as no cache. The ConfigLoader object is not kept, so its
            // constructor does all the work with the cached text and the listener.
            if (!TextUtils.isEmpty(cachedConfig)) {
                new ConfigLoader(context, cachedConfig, listener);
                noCachedConfig = false;
            } else {
                noCachedConfig = true;
            }
            // The credentials are saved only after the comparison above. Saving them earlier would
            // make the stored and new values always match, so a stale "Config" would never be
            // dropped.
            sharedPreferences.edit().putString("AppID", appId).putString("AppKey", appKey).apply();
            HttpClient httpClient = AdApi.getInstance();
            // The callback gets the flag for whether a cached config was skipped, plus the
            // preferences and listener, so it can act on the response without reading these from
            // the enclosing method.
            ProviderConfigCallback callback =
                    new ProviderConfigCallback(sdk, sharedPreferences, noCachedConfig, context, listener);
            try {
                long currentTimeMillis = System.currentTimeMillis();
                // The token is the lowercase digest of appId, appKey and the millisecond timestamp
                // joined with no separators. For appId "100", appKey "k" and timestamp 123, the
                // digest input is "100k123". The same timestamp goes in the query, and appKey
                // itself is never sent.
                String apiToken = DigestUtil.md5(AppConfig.appId + AppConfig.appKey + currentTimeMillis).toLowerCase();
                String query = "?appId=" + AppConfig.appId + "&timeStamp=" + currentTimeMillis + "&apiToken=" + apiToken;
                // The body is an empty string and everything is carried in the query on the
                // relative path. The result arrives asynchronously on the callback, so init
                // returns before the config is known.
                httpClient.postAsync("api/ad/config" + query, "", callback);
            } catch (Exception e) {
                Log.e("ManGoWakeUpSDK", "\u6570\u636e\u51fa\u9519\uff1a" + e);
                callback.onFail(new ErrorMessage(SDKError.ERROR_SDK_ERROR, "\u5185\u90e8\u53c2\u6570\u9519\u8bef"));
            }
        }
    }

    /**
     * Validation errors are sent through the wrapper with SdkProviderType.MANGO, not straight to
     * the caller. With a null listener they are only logged. Load results arrive later through
     * whatever the loader calls on the wrapper.
     */
    @Override
    public void bannerAd(Activity activity, String adId, OnBannerAdListener listener) {
        // Each call builds a new wrapper and loader. This method keeps no flag, so overlapping
        // banner requests all proceed.
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        // Wraps the caller's listener so that ad events are also reported
        OnBannerAdListener adListener = new OnBannerAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onLoad(sdkType);
                }
            }

            @Override
            public void onViewCreated(SdkProviderType sdkType, View view) {
                if (listener != null) {
                    listener.onViewCreated(sdkType, view);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, int interactionType, View view) {
                // The report is sent before forwarding, so it happens even when the caller passed
                // a null listener or its handler throws.
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, interactionType, view);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, int interactionType, View view) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, interactionType, view);
                }
            }

            @Override
            public void onClose(SdkProviderType sdkType, View view) {
                // Close, error, load and view-created events are forwarded without a report; only
                // show, click, leave-app, download and install are counted.
                if (listener != null) {
                    listener.onClose(sdkType, view);
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }
        };
        // The checks run after the wrapper exists so that failures reach the caller through the
        // same onError path as load failures.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            // The loader gets the wrapper, not the raw listener; passing the raw listener would
            // skip every ReportManager call.
            new BannerAdLoader(sdk, adListener, adId, activity).loadAd();
        }
    }

    /**
     * Works like bannerAd, but the callbacks carry no view and bottomContainer is only passed on
     * to SplashAdLoader. Here it is never touched, so a null container is not rejected at this
     * point.
     */
    @Override
    public void splashAd(Activity activity, ViewGroup bottomContainer, String adId, OnSplashAdListener listener) {
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnSplashAdListener adListener = new OnSplashAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onLoad(sdkType);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, int interactionType) {
                // Show and click are reported before forwarding, the same order as in bannerAd.
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, interactionType);
                }
            }

            @Override
            public void onClose(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onClose(sdkType);
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }
        };
        // Both checks report through the wrapper with the MANGO type, so the caller sees one error
        // and no load is attempted.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            // The container goes to the loader as given, and the loader receives the reporting
            // wrapper.
            new SplashAdLoader(sdk, adListener, adId, activity, bottomContainer).loadAd();
        }
    }

    /**
     * Differs from splashAd in one step: before loading, it adds an AdContainerLayout filling
     * bottomContainer, where -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT.
     * addView dereferences bottomContainer, so this variant needs a non-null container once the
     * activity and ad id checks pass.
     */
    @Override
    public void splashAdTwice(Activity activity, ViewGroup bottomContainer, String adId, OnSplashAdListener listener) {
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnSplashAdListener adListener = new OnSplashAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onLoad(sdkType);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, int interactionType) {
                // Reporting happens here, before the caller's listener runs, the same order as the
                // other formats.
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, interactionType);
                }
            }

            @Override
            public void onClose(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onClose(sdkType);
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }
        };
        // Validation happens before the cover view is added, so a failed check leaves
        // bottomContainer unchanged.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            // A full-size cover view is placed in the container before the ad is loaded
            bottomContainer.addView(new AdContainerLayout(sdk, activity), -1, -1);
            // The loader gets the same container that now holds the cover view as its last child.
            new SplashAdTwiceLoader(sdk, adListener, adId, activity, bottomContainer).loadAd();
        }
    }

    /**
     * Has the same shape as bannerAd, plus onPlayFinished, which is reported before it is
     * forwarded. The callbacks carry no view, and this method keeps no busy flag.
     */
    @Override
    public void interstitialAd(Activity activity, String adId, OnInterstitialAdListener listener) {
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnInterstitialAdListener adListener = new OnInterstitialAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onLoad(sdkType);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, interactionType);
                }
            }

            @Override
            public void onPlayFinished(SdkProviderType sdkType, int interactionType) {
                // Play completion is counted through reportPlayFinished, alongside show and click.
                ReportManager.reportPlayFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onPlayFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onClose(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onClose(sdkType);
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }
        };
        // Invalid input is reported once through the wrapper; no loader is created.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            new InterstitialAdLoader(sdk, adListener, adId, activity).loadAd();
        }
    }

    /**
     * Busy flag for fullScreenVideo. Set when a load starts and cleared only by the wrapper's
     * onClose or onError. Read and written only under the ManGoSDK class lock.
     */
    public boolean mLoadingFullScreen;

    /**
     * Only one full-screen load can be in flight. While the flag is set, a further call returns at
     * once, without calling its listener. For example: call A sets the flag, call B is dropped,
     * A's onError clears it, and a later call C proceeds.
     */
    @Override
    public void fullScreenVideo(Activity activity, String adId, OnFullScreenAdListener listener) {
        // The test and the set happen in one locked block, so two threads can't both see false and
        // both start a load.
        synchronized (ManGoSDK.class) {
            if (mLoadingFullScreen) {
                return;
            }
            mLoadingFullScreen = true;
        }
        // The singleton is fetched only after the busy check passes, so a dropped call creates no
        // wrapper or loader.
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnFullScreenAdListener adListener = new OnFullScreenAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onLoad(sdkType);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, interactionType);
                }
            }

            @Override
            public void onPlayFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportPlayFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onPlayFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onClose(SdkProviderType sdkType) {
                // The caller's onClose runs before the flag is cleared. A new fullScreenVideo call
                // made from inside that callback still sees the flag set and is dropped.
                if (listener != null) {
                    listener.onClose(sdkType);
                }
                synchronized (ManGoSDK.class) {
                    mLoadingFullScreen = false;
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
                // Clearing on error also covers the validation failures below, which go through
                // this same onError, so a null activity or empty ad id does not leave the flag
                // set.
                synchronized (ManGoSDK.class) {
                    mLoadingFullScreen = false;
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }
        };
        // These early errors are delivered synchronously, so the flag set above is already cleared
        // when this method returns.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            new FullScreenAdLoader(sdk, adListener, adId, activity).loadAd();
        }
    }

    /**
     * Same wrapper and checks as interstitialAd, with onPlayFinished reported. It differs only in
     * using InterstitialVideoAdLoader, and it shares no busy flag with fullScreenVideo.
     */
    @Override
    public void interstitialVideoAd(Activity activity, String adId, OnInterstitialAdListener listener) {
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnInterstitialAdListener adListener = new OnInterstitialAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onLoad(sdkType);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, interactionType);
                }
            }

            @Override
            public void onPlayFinished(SdkProviderType sdkType, int interactionType) {
                // Play completion is reported before forwarding, as in interstitialAd.
                ReportManager.reportPlayFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onPlayFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onClose(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onClose(sdkType);
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }
        };
        // The activity check comes before the ad id check, so a call with both missing reports
        // only ERROR_POSITION_CONTEXT_NULL.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            new InterstitialVideoAdLoader(sdk, adListener, adId, activity).loadAd();
        }
    }

    /**
     * The express width and height are not checked here; they go straight to
     * NativeExpressAdLoader. onLoad hands the caller a list whose element type is left to the
     * provider. Render success and failure are forwarded without a report, unlike show and click.
     */
    @Override
    public void nativeExpressAd(Activity activity, String adId, int expressWidth, int expressHeight, OnNativeExpressAdListener listener) {
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnNativeExpressAdListener adListener = new OnNativeExpressAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType, List<?> nativeExpressAdList) {
                if (listener != null) {
                    // The list is forwarded as received, with no null or empty check.
                    listener.onLoad(sdkType, nativeExpressAdList);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, View nativeExpressAdView, int interactionType) {
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, nativeExpressAdView, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, View nativeExpressAdView, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, nativeExpressAdView, interactionType);
                }
            }

            @Override
            public void onPlayFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportPlayFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onPlayFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onRenderSuccess(SdkProviderType sdkType, View nativeExpressAdView) {
                if (listener != null) {
                    listener.onRenderSuccess(sdkType, nativeExpressAdView);
                }
            }

            @Override
            public void onRenderFail(SdkProviderType sdkType, View nativeExpressAdView) {
                if (listener != null) {
                    listener.onRenderFail(sdkType, nativeExpressAdView);
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
            }
        };
        // Bad input is reported through the wrapper with the MANGO type before any size is used.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            // The loader gets the size values and the reporting wrapper; the caller's listener is
            // reached only through the wrapper.
            new NativeExpressAdLoader(sdk, adListener, adId, activity, expressWidth, expressHeight).loadAd();
        }
    }

    /**
     * Mirrors nativeExpressAd callback for callback but uses NativeExpressDrawAdLoader. Like the
     * other non-video formats, it keeps no busy flag.
     */
    @Override
    public void nativeExpressDrawAd(Activity activity, String adId, int expressWidth, int expressHeight, OnNativeExpressDrawAdListener listener) {
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnNativeExpressDrawAdListener adListener = new OnNativeExpressDrawAdListener() {
            @Override
            public void onLoad(SdkProviderType sdkType, List<?> nativeExpressAdList) {
                if (listener != null) {
                    listener.onLoad(sdkType, nativeExpressAdList);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, View nativeExpressAdView, int interactionType) {
                // Click and show are reported before forwarding, as in nativeExpressAd.
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, nativeExpressAdView, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, View nativeExpressAdView, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, nativeExpressAdView, interactionType);
                }
            }

            @Override
            public void onPlayFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportPlayFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onPlayFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onRenderSuccess(SdkProviderType sdkType, View nativeExpressAdView) {
                if (listener != null) {
                    listener.onRenderSuccess(sdkType, nativeExpressAdView);
                }
            }

            @Override
            public void onRenderFail(SdkProviderType sdkType, View nativeExpressAdView) {
                if (listener != null) {
                    listener.onRenderFail(sdkType, nativeExpressAdView);
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
            }
        };
        // The checks report through the wrapper, so a null listener means the failure is only
        // logged.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            new NativeExpressDrawAdLoader(sdk, adListener, adId, activity, expressWidth, expressHeight).loadAd();
        }
    }

    /**
     * This does not load anything; it passes an already loaded ad object on for rendering.
     * Providers come from AppConfig.providers, so before init has registered any, the loop runs
     * zero times and nothing happens.
     */
    @Override
    public void nativeExpressAdRender(Object nativeExpressAd) {
        // Every registered provider gets the chance to render the ad
        for (int i = 0; i < AppConfig.providers.size(); i++) {
            // Providers are visited by index position, not by key. The object is handed to each
            // one unfiltered, and no return value is collected.
            AppConfig.providers.valueAt(i).dispatchNativeExpressAdRender(nativeExpressAd);
        }
    }

    /**
     * Delegates with null uid, transId and extras. The condition in onReward then fails, so no
     * AdInitRequest is made for this overload.
     */
    @Override
    public void rewardVideo(Activity activity, String adId, OnRewardVideoListener listener) {
        rewardVideo(activity, adId, null, null, null, listener);
    }

    /**
     * Busy flag for the reward video path, kept apart from mLoadingFullScreen so a reward load and
     * a full-screen load can run at the same time. It uses the same lock and reset rules.
     */
    public boolean mLoadingReward;

    /**
     * The same single-load guard as fullScreenVideo: a call made while the flag is set returns
     * with no callback. uid, transId and extras are captured by the wrapper and used only when a
     * reward is granted.
     */
    public void rewardVideo(Activity activity, String adId, String uid, String transId, Map<String, String> extras, OnRewardVideoListener listener) {
        // The check and the set are atomic under the class lock, so two racing calls start only
        // one load.
        synchronized (ManGoSDK.class) {
            if (mLoadingReward) {
                return;
            }
            mLoadingReward = true;
        }
        WakeUpAdSdk sdk = WakeUpAdSdk.getInstance();
        OnRewardVideoListener adListener = new OnRewardVideoListener() {
            @Override
            public void onLoad(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onLoad(sdkType);
                }
            }

            @Override
            public void onClick(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportClick(sdkType, interactionType);
                if (listener != null) {
                    listener.onClick(sdkType, interactionType);
                }
            }

            @Override
            public void onShow(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportShow(sdkType, interactionType);
                if (listener != null) {
                    listener.onShow(sdkType, interactionType);
                }
            }

            @Override
            public void onPlayFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportPlayFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onPlayFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onReward(SdkProviderType sdkType) {
                // The request is built only when uid and transId are non-empty and extras is
                // non-null; any one missing skips it. It is started by calling onFail(null) on a
                // new AdInitRequest. This happens before the caller's onReward runs.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(transId) && extras != null) {
                    new AdInitRequest(extras, uid, transId).onFail(null);
                }
                if (listener != null) {
                    listener.onReward(sdkType);
                }
            }

            @Override
            public void onClose(SdkProviderType sdkType) {
                if (listener != null) {
                    listener.onClose(sdkType);
                }
                // Cleared after the caller's onClose, so a rewardVideo call made inside that
                // callback is still dropped.
                synchronized (ManGoSDK.class) {
                    mLoadingReward = false;
                }
            }

            @Override
            public void onError(SdkProviderType sdkType, ErrorMessage error) {
                if (listener != null) {
                    listener.onError(sdkType, error);
                }
                // The validation errors below also reach this handler, so an invalid call does not
                // leave the reward path blocked.
                synchronized (ManGoSDK.class) {
                    mLoadingReward = false;
                }
            }

            @Override
            public void onLeftApplication(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportLeftApplication(sdkType, interactionType);
                if (listener != null) {
                    listener.onLeftApplication(sdkType, interactionType);
                }
            }

            @Override
            public void onDownloadFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportDownloadFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onDownloadFinished(sdkType, interactionType);
                }
            }

            @Override
            public void onInstallFinished(SdkProviderType sdkType, int interactionType) {
                ReportManager.reportInstallFinished(sdkType, interactionType);
                if (listener != null) {
                    listener.onInstallFinished(sdkType, interactionType);
                }
            }
        };
        // A failed check returns the flag to false before this method returns, because the
        // wrapper's onError runs synchronously here.
        if (activity == null) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO,
                    new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "\u5e7f\u544a\u4f4d\u7684Context\u4e0d\u80fd\u4e3a\u7a7a"));
        } else if (TextUtils.isEmpty(adId)) {
            Log.e("ManGoWakeUpSDK", "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a");
            adListener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a"));
        } else {
            // The loader receives only the wrapper. Reward reporting and the flag reset depend on
            // the loader calling its onReward, onClose or onError.
            new RewardVideoAdLoader(sdk, adListener, adId, activity).loadAd();
        }
    }
}
