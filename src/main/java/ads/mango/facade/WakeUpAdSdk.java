/*
 * Singleton entry point of the SDK. init validates its arguments and registers every provider it
 * can create into AppConfig.providers. It then stores the credentials, applies any cached config
 * at once and always requests a fresh config, whose response ProviderConfigCallback caches. Each
 * ad method checks the Activity and slot key, then creates a new loader of the matching kind and
 * calls loadAd. The loaders read AppConfig.providers, which within this code only init fills.
 * buildErrorMessage joins the failures a loader collected into one text.
 */
package ads.mango.facade;

import app.common.support.util.DigestUtil;
import app.sdk.config.AppConfig;
import app.sdk.config.AbstractAdSdk;
import ad.display.ConfigLoader;
import app.api.AdApi;
import app.api.http.HttpClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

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

import java.util.AbstractMap;
import java.util.ArrayList;

public class WakeUpAdSdk extends AbstractAdSdk {

    // 单例
    public static volatile WakeUpAdSdk instance = null;

    /**
     * Double-checked locking. The unlocked check skips the monitor once an instance exists. The
     * locked re-check stops two threads that both saw null from creating two instances. volatile
     * makes the fully built object visible to other threads.
     */
    public static WakeUpAdSdk getInstance() {
        if (instance == null) {
            synchronized (WakeUpAdSdk.class) {
                if (instance == null) {
                    instance = new WakeUpAdSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Rejects a null Activity or a null or empty slot key before any loader is created. Each
     * rejection is logged and passed to the listener, if there is one, under MANGO with its own
     * error code.
     */
    @Override
    public void bannerAd(Activity context, String adSlotId, OnBannerAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        // A fresh loader per request keeps its picked ids and failures apart from other requests
        // for the same key.
        new BannerAdLoader(this, listener, adSlotId, context).loadAd();
    }

    @Override
    public void fullScreenVideo(Activity context, String adSlotId, OnFullScreenAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        new FullScreenAdLoader(this, listener, adSlotId, context).loadAd();
    }

    @Override
    public void init(Context context, String appId, String appKey, OnInitListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "Context为空");
            if (listener != null) {
                listener.onFail(new ErrorMessage(SDKError.ERROR_CONTEXT_NULL, "Context为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(appId)) {
            Log.e("WakeUpSDK", "APP_ID为空");
            if (listener != null) {
                listener.onFail(new ErrorMessage(SDKError.ERROR_APP_ID_NULL, "APP_ID为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(appKey)) {
            Log.e("WakeUpSDK", "APP_KEY为空");
            if (listener != null) {
                listener.onFail(new ErrorMessage(SDKError.ERROR_APP_KEY_NULL, "APP_KEY为空"));
            }
            return;
        }

        // MangoProvider is referenced directly and is always registered. The providers below are
        // looked up by class name.
        registerProvider(new MangoProvider());

        // Each optional provider is created by reflection, so the SDK still runs when that
        // provider's library is absent. A missing class or failed instantiation is swallowed, and
        // that provider is just not registered; loaders later report its slots with the
        // missing-library message.
        try {
            registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.PangleProvider").newInstance());
        } catch (Exception e) {
            // ignore
        }
        try {
            registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.UnionProvider").newInstance());
        } catch (Exception e) {
            // ignore
        }
        try {
            registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.BaiduProvider").newInstance());
        } catch (Exception e) {
            // ignore
        }
        try {
            registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.KuaiShouProvider").newInstance());
        } catch (Exception e) {
            // ignore
        }
        try {
            registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.BeiziProvider").newInstance());
        } catch (Exception e) {
            // ignore
        }
        try {
            registerProvider((BaseSdkProvider) Class.forName("com.pelmebex.wakeupsdk.provider.OneWayProvider").newInstance());
        } catch (Exception e) {
            // ignore
        }

        // Stored before the request below, which reads them back from AppConfig for the token and
        // the query.
        AppConfig.appId = appId;
        AppConfig.appKey = appKey;

        // 监听应用安装
        IntentFilter filter = new IntentFilter();
        // The package scheme is needed because package-added and package-replaced broadcasts carry
        // a package: data URI, and a filter without a matching scheme receives none of them.
        filter.addDataScheme("package");
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        context.registerReceiver(new AppStatusReceiver(), filter);

        // Credentials and the last config are persisted in this private preferences file.
        SharedPreferences preferences = context.getSharedPreferences("ManGo", Context.MODE_PRIVATE);

        // 当AppID和AppKey变化时，清除旧的缓存配置
        if (!appId.equals(preferences.getString("AppID", appId)) || !appKey.equals(preferences.getString("AppKey", appKey))) {
            // Passing the new value as the default makes a first run, with nothing stored, count
            // as unchanged. If either credential differs, the cached config is dropped. apply
            // updates the in-memory values at once, so the read below already sees it gone.
            preferences.edit().remove("Config").apply();
        }

        String config = preferences.getString("Config", null);
        boolean fetchConfig = true;
        // A non-empty cache is applied right away. fetchConfig then becomes false, so the callback
        // neither applies the fresh response again nor reports its failure.
        if (!TextUtils.isEmpty(config)) {
            new ConfigLoader(context, config, listener);
            fetchConfig = false;
        }
        // Saved only after the comparison above, so the next init compares against these values.
        preferences.edit().putString("AppID", appId).putString("AppKey", appKey).apply();

        HttpClient client = AdApi.getInstance();
        // The request is sent whether or not a cache was used, and the callback overwrites the
        // cache with the response.
        ProviderConfigCallback callback = new ProviderConfigCallback(this, preferences, fetchConfig, context, listener);
        // 请求广告配置，apiToken 为 appId + appKey + 时间戳 的摘要
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: appId a1, appKey k9 and time 1000 give the lowercase md5 hex of "a1k91000".
            // The same timestamp value is sent as timeStamp in the query.
            String apiToken = DigestUtil.md5(AppConfig.appId + AppConfig.appKey + currentTimeMillis).toLowerCase();
            String query = "?appId=" + AppConfig.appId + "&timeStamp=" + currentTimeMillis + "&apiToken=" + apiToken;
            client.postAsync("api/ad/config" + query, "", callback);
        } catch (Exception e) {
            Log.e("WakeUpSDK", "数据出错：" + e);
            // A failure while building or sending goes through the same callback. The init
            // listener hears of it only when no cached config was applied.
            callback.onFail(new ErrorMessage(SDKError.ERROR_SDK_ERROR, "内部参数错误"));
        }
    }

    @Override
    public void interstitialAd(Activity context, String adSlotId, OnInterstitialAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        new InterstitialAdLoader(this, listener, adSlotId, context).loadAd();
    }

    @Override
    public void interstitialVideoAd(Activity context, String adSlotId, OnInterstitialAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        new InterstitialVideoAdLoader(this, listener, adSlotId, context).loadAd();
    }

    @Override
    public boolean isInit() {
        // Returns the flag kept in AppConfig; this method does not change it.
        return AppConfig.initialized;
    }

    @Override
    public void nativeExpressAd(Activity context, String adSlotId, int width, int height, OnNativeExpressAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        new NativeExpressAdLoader(this, listener, adSlotId, context, width, height).loadAd();
    }

    @Override
    public void nativeExpressAdRender(Object object) {
        // Hands the same object to every registered provider in index order. Nothing here checks
        // which provider produced it.
        for (int i = 0; i < AppConfig.providers.size(); i++) {
            AppConfig.providers.valueAt(i).dispatchNativeExpressAdRender(object);
        }
    }

    @Override
    public void nativeExpressDrawAd(Activity context, String adSlotId, int width, int height, OnNativeExpressDrawAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        new NativeExpressDrawAdLoader(this, listener, adSlotId, context, width, height).loadAd();
    }

    @Override
    public void rewardVideo(Activity context, String adSlotId, OnRewardVideoListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        new RewardVideoAdLoader(this, listener, adSlotId, context).loadAd();
    }

    @Override
    public void splashAd(Activity context, ViewGroup container, String adSlotId, OnSplashAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        new SplashAdLoader(this, listener, adSlotId, context, container).loadAd();
    }

    @Override
    public void splashAdTwice(Activity context, ViewGroup container, String adSlotId, OnSplashAdListener listener) {
        if (context == null) {
            Log.e("WakeUpSDK", "广告位的Context不能为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_CONTEXT_NULL, "广告位的Context不能为空"));
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            Log.e("WakeUpSDK", "广告位ID为空");
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID为空"));
            }
            return;
        }

        // Width and height -1 equal ViewGroup.LayoutParams.MATCH_PARENT, so the added layout fills
        // the container. The loader is still given the outer container.
        container.addView(new AdContainerLayout(this, context), -1, -1);
        new SplashAdTwiceLoader(this, listener, adSlotId, context, container).loadAd();
    }

    /**
     * Builds a header line, then one line per failure, each consisting of the provider's name
     * directly followed by ErrorMessage.toString(). Two failures give three lines. The loaders
     * call it only when the list is non-empty.
     */
    public static String buildErrorMessage(WakeUpAdSdk sdk, ArrayList<AbstractMap.SimpleEntry<SdkProviderType, ErrorMessage>> errors) {
        StringBuilder builder = new StringBuilder();
        builder.append("所有供应商广告获取失败");
        for (AbstractMap.SimpleEntry<SdkProviderType, ErrorMessage> entry : errors) {
            builder.append("\n");
            builder.append(entry.getKey().getName());
            builder.append(entry.getValue().toString());
        }
        return builder.toString();
    }

    public final void registerProvider(BaseSdkProvider provider) {
        // Keyed by the type's numeric id, which is the key the loaders look up with
        // slotConfig.providerId.
        AppConfig.providers.append(provider.getSdkProviderType().getId(), provider);
    }

    @Override
    public String sdkVersion() {
        // A constant string fixed in this class.
        return "1.0.15";
    }
}
