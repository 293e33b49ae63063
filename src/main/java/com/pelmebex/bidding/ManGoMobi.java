/*
 * Wraps the WindMill ad SDK behind one shared instance. init configures and starts the SDK.
 * bannerAd, interstitialAd, splashAd, rewardVideo and nativeExpressAd each build a WindMill ad
 * object, attach a listener that turns WindMill callbacks into this package's listener calls, and
 * start loading. Interstitial, splash and reward ads are shown straight from their load-success
 * callback, so a caller only requests them. Failures reach listeners as an ErrorMessage with
 * SDKError.ERROR_PROVIDER_ERROR and "code=>message" text. The current ad objects sit in public
 * fields that the callbacks clear when an ad ends or fails.
 */
package com.pelmebex.bidding;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import app.sdk.model.SdkResponse;
import app.device.AdInitRequest;
import app.device.AdParser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmebex.bidding.listener.OnBannerAdListener;
import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.pelmebex.bidding.listener.OnNativeExpressAdListener;
import com.pelmebex.bidding.listener.OnRewardVideoListener;
import com.pelmebex.bidding.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.windmill.sdk.WMAdConfig;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillConsentStatus;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.WindMillUserAgeStatus;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// SDK 入口类
public class ManGoMobi {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly built object.
     */
    public volatile static ManGoMobi mInstance;
    /**
     * Placement cache keyed "priority_group" with posId values, holding only config entries whose
     * providerId is 4. It stays null while no usable config exists, so each later lookup retries
     * the parse.
     */
    public static HashMap<String, String> poses;

    /**
     * Parses the "Config" string from the "ManGo" preferences only while poses is null, and
     * returns null when that config is missing, unparseable or has no data or sdks list. posType
     * is matched against an entry's priority and posKey against its group. For example, posType 2
     * with posKey "home" builds key "2_home", which finds an entry with priority 2 and group
     * "home".
     */
    public static String findPosByManGo(Context context, int posType, String posKey) {
        if (poses == null) {
            SharedPreferences preferences = context.getSharedPreferences("ManGo", 0);
            String configSdk = preferences.getString("Config", null);
            SdkResponse parseConfig = AdParser.getInstance().parseConfig(configSdk);
            if (parseConfig == null) {
                return null;
            }
            if (parseConfig.data == null || parseConfig.data.sdks == null) {
                return null;
            }
            // Built only after both null checks pass. Once set, it is never rebuilt, so a config
            // stored later in the same process is not read. A config with no matching provider
            // leaves an empty map, and every lookup then returns null.
            poses = new HashMap<>();
            for (SdkResponse.ResponseData.AdSlotConfig next : parseConfig.data.sdks) {
                if (next.providerId == 4) {
                    // Entries with the same priority and group overwrite each other, so the last
                    // one in the list wins.
                    poses.put(next.priority + "_" + next.group, next.posId);
                }
            }
        }
        String k = posType + "_" + posKey;
        return poses.containsKey(k) ? poses.get(k) : null;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from creating two instances.
     */
    public static ManGoMobi getInstance() {
        if (mInstance == null) {
            synchronized (ManGoMobi.class) {
                if (mInstance == null) {
                    mInstance = new ManGoMobi();
                }
            }
        }
        return mInstance;
    }


    /**
     * Each field holds the ad currently in flight for its format. A new request replaces it, and
     * the listener callbacks set it back to null. rewardVideo also uses a non-null mRewardVideoAD
     * to refuse new requests.
     */
    public WMRewardAd mRewardVideoAD;
    public WMInterstitialAd mInterstitialAD;
    public WMSplashAd mSplashAd;
    public WMBannerView mBannerView;

    /**
     * 创建一个Banner广告
     *
     * @param activity       宿主Activity
     * @param posId          广告位id
     * @param bannerListener 监听广告返回
     */
    public void bannerAd(Activity activity, String posId, OnBannerAdListener bannerListener) {
        // Replaces any earlier banner held in mBannerView. The view goes to the caller through
        // onViewCreated before loading starts, and load, show, click, close and error events are
        // forwarded to bannerListener.
        mBannerView = new WMBannerView(activity);
        mBannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String s) {
                if (bannerListener != null) {
                    bannerListener.onLoad();
                }
            }

            @Override
            public void onAdLoadError(final WindMillError error, String placementId) {
                // Cleared before notifying, so the error callback passes no view.
                mBannerView = null;
                if (bannerListener != null) {
                    String err = String.format(Locale.getDefault(), "%1$d=>%2$s", error.getErrorCode(), error.getMessage());
                    bannerListener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, err));
                }
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                if (bannerListener != null) {
                    // The listener gets the banner before the field is cleared, so onClose still
                    // receives the view that closed.
                    bannerListener.onClose(mBannerView);
                }
                mBannerView = null;
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                if (bannerListener != null) {
                    bannerListener.onShow(mBannerView);
                }
            }

            // Auto-refresh results are not forwarded to the caller.
            @Override
            public void onAdAutoRefreshFail(WindMillError windMillError, String s) {

            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {

            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                if (bannerListener != null) {
                    bannerListener.onClick(mBannerView);
                }
            }
        });
        // Fires synchronously before loadAd, so the caller can place the view in its layout before
        // any ad content arrives.
        if (bannerListener != null) {
            bannerListener.onViewCreated(mBannerView);
        }
        mBannerView.setAutoAnimation(true);
        // Only the placement id is sent; user id and options are null.
        WMBannerAdRequest request = new WMBannerAdRequest(posId, null, null);
        mBannerView.loadAd(request);
    }


    /**
     * Returns with a log line and starts nothing when the context is null or appId is null or
     * empty, so isInit stays false. Otherwise it initialises the global ImageLoader with its
     * default configuration, sets the SDK-wide user and consent settings, and only then calls
     * startWithAppId, so those settings are in place when the SDK starts.
     */
    public void init(Context context, String appId) {
        if (context == null) {
            Log.e("ManGoWakeUpSDK", "Context为空");
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            Log.e("ManGoWakeUpSDK", "APP_ID为空");
            return;
        }
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context).build();
        ImageLoader.getInstance().init(imageLoaderConfiguration);
        // These values are fixed here and not taken from the caller.
        WindMillAd.sharedAds().setUserAge(18);
        WindMillAd.sharedAds().setAdult(true);
        WindMillAd.sharedAds().setPersonalizedAdvertisingOn(true);
        WindMillAd.sharedAds().setUserGDPRConsentStatus(WindMillConsentStatus.ACCEPT);
        WindMillAd.sharedAds().setIsAgeRestrictedUser(WindMillUserAgeStatus.WindAgeRestrictedStatusNO);
        WindMillAd.sharedAds().startWithAppId(context, appId, new WMAdConfig.Builder().build());
    }


    // 全屏视频
    public void interstitialAd(final Activity mActivity, String posId, final OnInterstitialAdListener listener) {
        // Replaces mInterstitialAD with no check for an ad already in progress, unlike
        // rewardVideo. The ad is shown automatically once loaded.
        mInterstitialAD = new WMInterstitialAd(mActivity, new WMInterstitialAdRequest(posId, null, null));
        mInterstitialAD.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                if (listener != null) {
                    listener.onLoad();
                }
                // Shows on the same activity the request was made with, right after the caller
                // hears onLoad.
                mInterstitialAD.show(mActivity, null);
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClose();
                }
                // The field is also cleared on load error and play error, so any ending outcome
                // frees it.
                mInterstitialAD = null;
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                if (listener != null) {
                    // For a WindMillError with code 5 and message "timeout", err becomes
                    // "5=>timeout". Digits follow the device's default locale.
                    String err = String.format(Locale.getDefault(), "%1$d=>%2$s", error.getErrorCode(), error.getMessage());
                    listener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, err));
                }
                mInterstitialAD = null;
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String placementId) {
                if (listener != null) {
                    String err = String.format(Locale.getDefault(), "%1$d=>%2$s", error.getErrorCode(), error.getMessage());
                    listener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, err));
                }
                mInterstitialAD = null;
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                if (listener != null) {
                    listener.onPlayFinished();
                }
            }
        });
        mInterstitialAD.loadAd();
    }

    /**
     * A fixed string, not read from the WindMill SDK.
     */
    public String sdkVersion() {
        return "1.0.1";
    }

    public boolean isInit() {
        return WindMillAd.sharedAds().isInit();
    }

    /**
     * Sends width and height as extra options under "ad_key_width" and "ad_key_height", with count
     * as the number of ads to request. The WMNativeAd is kept only in a local variable that the
     * load listener captures. When the loaded list is null or empty, the listener receives no
     * callback at all, not even onError.
     */
    public void nativeExpressAd(final Activity mActivity, String posId, int width, int height, int count, final OnNativeExpressAdListener listener) {
        Map<String, Object> extraOption = new HashMap<>();
        extraOption.put("ad_key_width", width);
        extraOption.put("ad_key_height", height);

        WMNativeAd nativeExpressAD = new WMNativeAd(mActivity, new WMNativeAdRequest(posId, null, count, extraOption));
        nativeExpressAD.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError windMillError, String s) {
                if (listener != null) {
                    String err = String.format(Locale.getDefault(), "%1$d=>%2$s", windMillError.getErrorCode(), windMillError.getMessage());
                    listener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, err));
                }
            }

            @Override
            public void onFeedAdLoad(String s) {
                List<WMNativeAdData> nativeADDataList = nativeExpressAD.getNativeADDataList();
                if (null != nativeADDataList && nativeADDataList.size() > 0) {
                    for (final WMNativeAdData item : nativeADDataList) {
                        // Exposure and click pass the item's express view, while a render error
                        // passes a new empty FrameLayout instead of the ad view.
                        item.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                            @Override
                            public void onADExposed(AdInfo adInfo) {
                                if (listener != null) {
                                    listener.onShow(item.getExpressAdView());
                                }
                            }

                            @Override
                            public void onADClicked(AdInfo adInfo) {
                                if (listener != null) {
                                    listener.onClick(item.getExpressAdView());
                                }
                            }

                            @Override
                            public void onADError(AdInfo adInfo, WindMillError error) {
                                if (listener != null) {
                                    listener.onRenderFail(new FrameLayout(mActivity));
                                }
                            }

                            @Override
                            public void onADRenderSuccess(AdInfo adInfo, View view, float v, float v1) {
                                if (listener != null) {
                                    listener.onRenderSuccess(view);
                                }
                            }
                        });
                        // Only items whose pattern type equals 4 get a media listener, and of its
                        // events only video completion is forwarded, as onPlayFinished.
                        if (item.getAdPatternType() == 4) {
                            item.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                                @Override
                                public void onVideoLoad() {

                                }

                                @Override
                                public void onVideoError(WindMillError error) {

                                }

                                @Override
                                public void onVideoStart() {

                                }

                                @Override
                                public void onVideoPause() {

                                }

                                @Override
                                public void onVideoResume() {

                                }

                                @Override
                                public void onVideoCompleted() {
                                    if (listener != null) {
                                        listener.onPlayFinished();
                                    }
                                }
                            });
                        }
                        // On a dislike choice the caller hears onClose first, then the view is
                        // detached from its parent when that parent is a ViewGroup.
                        item.setDislikeInteractionCallback(mActivity, new WMNativeAdData.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                View view = item.getExpressAdView();
                                if (listener != null) {
                                    listener.onClose(view);
                                }
                                if (null != view && view.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) view.getParent()).removeView(view);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                    }
                    // Called only after every item has its listeners, so events from rendering the
                    // items can reach the caller.
                    if (listener != null) {
                        listener.onLoad(nativeADDataList);
                    }
                }
            }
        });
    }

    /**
     * Ignores any object that is not a WMNativeAdData. Express items call render(), and their
     * result arrives through the interaction listener that nativeExpressAd attached. Other items
     * are bound into a new WMNativeAdContainer with NativeAdDemoRender. onRenderSuccess then fires
     * at once with that container, and a dislike choice removes the container from its parent.
     */
    public void nativeExpressAdRender(final Activity activity, Object nativeExpress, final OnNativeExpressAdListener listener) {
        if (nativeExpress instanceof WMNativeAdData) {
            final WMNativeAdData windNativeAdData = (WMNativeAdData) nativeExpress;
            if (windNativeAdData.isExpressAd()) {
                windNativeAdData.render();
            } else {
                final WMNativeAdContainer windContainer = new WMNativeAdContainer(activity);
                windNativeAdData.connectAdToView(activity, windContainer, new NativeAdDemoRender());
                windNativeAdData.setDislikeInteractionCallback(activity, new WMNativeAdData.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (null != windContainer.getParent() && windContainer.getParent() instanceof ViewGroup) {
                            ((ViewGroup) windContainer.getParent()).removeView(windContainer);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                if (listener != null) {
                    listener.onRenderSuccess(windContainer);
                }
            }
        }
    }

    /**
     * Passes no user id, trans id or extras, so the reward branch that builds an AdInitRequest
     * never runs for this overload.
     */
    public void rewardVideo(final Activity activity, String posId, final OnRewardVideoListener listener) {
        rewardVideo(activity, posId, null, null, null, listener);
    }

    /**
     * Loads without showing, then shows into the given container from the load-success callback.
     * No callback here clears mSplashAd, so it keeps the last splash ad.
     */
    public void splashAd(final Activity activity, final ViewGroup container, final String posId, final OnSplashAdListener listener) {
        mSplashAd = new WMSplashAd(activity,
                new WMSplashAdRequest(posId, null, null),
                new WMSplashAdListener() {
                    @Override
                    public void onSplashAdSuccessLoad(String placementId) {
                        if (listener != null) {
                            listener.onLoad();
                        }
                        mSplashAd.showAd(container);
                    }

                    @Override
                    public void onSplashAdSuccessPresent(AdInfo adInfo) {
                        if (listener != null) {
                            listener.onShow();
                        }

                    }

                    @Override
                    public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd windMillSplashEyeAd) {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onSplashAdClicked(AdInfo adInfo) {
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onSplashAdFailToLoad(WindMillError error, String placementId) {
                        if (listener != null) {
                            String err = String.format(Locale.getDefault(), "%1$d=>%2$s", error.getErrorCode(), error.getMessage());
                            listener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, err));
                        }
                    }
                });
        mSplashAd.loadAdOnly();
    }

    /**
     * Returns silently, with no listener callback, while an earlier reward ad is still held in
     * mRewardVideoAD. The "user_id" option is added only when uid is non-null, and uid is also
     * passed as the request's user id. The ad is shown as soon as it loads.
     */
    public void rewardVideo(final Activity mActivity, String posId, final String uid, final String transId, final Map<String, String> extras, final OnRewardVideoListener listener) {
        synchronized (ManGoMobi.class) {
            if (mRewardVideoAD != null) {
                return;
            }
        }
        WMRewardAdRequest rewardAdRequest;
        HashMap<String, Object> options = new HashMap<>();
        if (uid != null) {
            options.put("user_id", uid);
        }
        rewardAdRequest = new WMRewardAdRequest(posId, uid, options);
        mRewardVideoAD = new WMRewardAd(mActivity, rewardAdRequest);
        mRewardVideoAD.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {
                if (null != listener) {
                    listener.onLoad();
                }
                // Shows on the activity passed to this call, right after the caller hears onLoad.
                mRewardVideoAD.show(mActivity, null);
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                if (null != listener) {
                    listener.onShow();
                }
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
                // Builds an AdInitRequest and calls its onFail with null only when uid and transId
                // are both non-empty and extras is non-null. onReward goes to the listener in
                // every case.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(transId) && extras != null) {
                    new AdInitRequest(extras, uid, transId).onFail(null);
                }
                if (null != listener) {
                    listener.onReward();
                }
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                if (listener != null) {
                    String err = String.format(Locale.getDefault(), "%1$d=>%2$s", error.getErrorCode(), error.getMessage());
                    listener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, err));
                }
                // Clearing the field here, on close and on load error lets the next rewardVideo
                // call pass the guard. Play end alone does not clear it.
                mRewardVideoAD = null;
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                if (listener != null) {
                    listener.onPlayFinished();
                }
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClose();
                }
                mRewardVideoAD = null;
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                if (listener != null) {
                    String err = String.format(Locale.getDefault(), "%1$d=>%2$s", error.getErrorCode(), error.getMessage());
                    listener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, err));
                }
                mRewardVideoAD = null;
            }
        });
        mRewardVideoAD.loadAd();
    }

}
