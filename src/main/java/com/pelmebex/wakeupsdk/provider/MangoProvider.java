/*
 * Adapts the BaseSdkProvider contract for a provider whose ads come from AdApi. Init only prepares
 * the DeviceInfo singleton and then reports a result. Splash, banner, interstitial and reward
 * requests share one path. requestAdList delivers a response string, a new thread runs it through
 * AdParser.fillClickIds, and the activity's UI thread then calls onLoad and passes the processed
 * string to a type-specific loader. Every other ad type reports ERROR_PROVIDER_ERROR at once
 * without a request, and the native render hook does nothing.
 */
package com.pelmebex.wakeupsdk.provider;

import app.api.AdApi;
import app.device.AdParser;
import app.device.DeviceInfo;
import app.net.callback.ResultCallback;
import ad.display.BannerAdLoader;
import ad.display.InterstitialAdLoader;
import ad.display.RewardResponseParser;
import ad.display.WakeUpLauncher;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnFullScreenAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressDrawAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;

public class MangoProvider extends BaseSdkProvider {

    /**
     * Holds the type codes passed to requestAdList. Banner, splash and interstitial all send 3,
     * and reward sends 1.
     */
    public @interface AdType {
        int AD_BANNER = 3;
        int AD_REWARD = 1;
        int AD_SPLASH = 3;
        int AD_INTERSTITIAL = 3;
    }

    @Override
    public SdkProviderType getSdkProviderType() {
        return SdkProviderType.MANGO;
    }

    @Override
    public void dispatchInit(final Context context, String appId, String appName) {
        // DeviceInfo is initialised before the init result is set. setInitResult receives true,
        // code 0 and no message, so init never reports a failure here.
        DeviceInfo.getInstance().init(context);
        setInitResult(true, 0, null);
    }

    @Override
    public void dispatchSplashAd(final Activity activity, final ViewGroup container, final int sdkId, String codeId, final OnSplashAdListener listener) {
        // A failed request goes straight to the listener's onError, and no thread or loader is
        // created. The listener is checked for null because callers may pass none.
        AdApi.getInstance().requestAdList(codeId, AdType.AD_SPLASH, new ResultCallback() {
            @Override
            public void onFail(ErrorMessage message) {
                if (listener != null) {
                    listener.onError(getSdkProviderType(), message);
                }
            }

            @Override
            public void onSuccess(final String adResult) {
                // fillClickIds runs on a fresh thread, so its work never happens on the thread
                // that delivered onSuccess. Each successful request starts its own thread.
                new Thread() {
                    @Override
                    public void run() {
                        final String result = AdParser.getInstance().fillClickIds(adResult);
                        // Results are handed back through runOnUiThread because WakeUpLauncher
                        // receives the activity and its container, and Android views may only be
                        // touched on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    // onLoad fires before the launcher is constructed, so the
                                    // listener is told of the load before the response is
                                    // processed. With a null listener, onLoad is skipped, but the
                                    // launcher is still built with that null listener.
                                    listener.onLoad(getSdkProviderType());
                                }
                                //处理广告响应
                                new WakeUpLauncher(activity, container, sdkId, listener, result);
                            }
                        });
                    }
                }.start();
            }
        });
    }

    @Override
    public void dispatchBannerAd(final Activity activity, final int sdkId, String codeId, final OnBannerAdListener listener) {
        // Follows the same request, background fill and UI-thread handoff as the splash path, but
        // with BannerAdLoader and no container. Only the fact that the request succeeded triggers
        // onLoad.
        AdApi.getInstance().requestAdList(codeId, AdType.AD_BANNER, new ResultCallback() {
            @Override
            public void onFail(ErrorMessage message) {
                if (listener != null) {
                    listener.onError(getSdkProviderType(), message);
                }
            }

            @Override
            public void onSuccess(final String adResult) {
                new Thread() {
                    @Override
                    public void run() {
                        // The processed string, not the raw adResult, goes to the banner loader.
                        final String result = AdParser.getInstance().fillClickIds(adResult);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onLoad(getSdkProviderType());
                                }
                                //处理广告响应
                                new BannerAdLoader(activity, sdkId, listener, result);
                            }
                        });
                    }
                }.start();
            }
        });
    }

    @Override
    public void dispatchInterstitialAd(final Activity activity, final int sdkId, String codeId, final OnInterstitialAdListener listener) {
        // Follows the splash flow with the interstitial code. That code shares the value 3 with
        // banner and splash, so only codeId differs between these three requests.
        AdApi.getInstance().requestAdList(codeId, AdType.AD_INTERSTITIAL, new ResultCallback() {
            @Override
            public void onFail(ErrorMessage message) {
                if (listener != null) {
                    listener.onError(getSdkProviderType(), message);
                }
            }

            @Override
            public void onSuccess(final String adResult) {
                new Thread() {
                    @Override
                    public void run() {
                        final String result = AdParser.getInstance().fillClickIds(adResult);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // onLoad is reported before InterstitialAdLoader is created, in
                                // the same order as the other supported types.
                                if (listener != null) {
                                    listener.onLoad(getSdkProviderType());
                                }
                                //处理广告响应
                                new InterstitialAdLoader(activity, sdkId, listener, result);
                            }
                        });
                    }
                }.start();
            }
        });
    }

    @Override
    public void dispatchRewardVideo(final Activity activity, final int sdkId, String codeId, final OnRewardVideoListener listener) {
        // Follows the same flow using the reward type code 1. RewardResponseParser takes the
        // result string before the listener, unlike the other loaders.
        AdApi.getInstance().requestAdList(codeId, AdType.AD_REWARD, new ResultCallback() {
            @Override
            public void onFail(ErrorMessage message) {
                if (listener != null) {
                    listener.onError(getSdkProviderType(), message);
                }
            }

            @Override
            public void onSuccess(final String adResult) {
                new Thread() {
                    @Override
                    public void run() {
                        final String result = AdParser.getInstance().fillClickIds(adResult);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null listener skips onLoad, but the parser is still
                                // constructed with that null listener.
                                if (listener != null) {
                                    listener.onLoad(getSdkProviderType());
                                }
                                //处理广告响应
                                new RewardResponseParser(activity, sdkId, result, listener);
                            }
                        });
                    }
                }.start();
            }
        });
    }

    @Override
    public void dispatchInterstitialVideoAd(final Activity activity, final int sdkId, String codeId, final OnInterstitialAdListener listener) {
        // Interstitial video is not supported. The error reaches the listener synchronously on the
        // calling thread, and no network request is made.
        if (listener != null) {
            listener.onError(getSdkProviderType(), new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, "供应商SDK未提供此类型广告"));
        }
    }

    @Override
    public void dispatchFullScreenVideo(final Activity activity, final int sdkId, String codeId, final OnFullScreenAdListener listener) {
        // Full-screen video is rejected in the same synchronous way.
        if (listener != null) {
            listener.onError(getSdkProviderType(), new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, "供应商SDK未提供此类型广告"));
        }
    }

    @Override
    public void dispatchNativeExpressAd(final Activity activity, final int sdkId, final String codeId, final int width, final int height, final OnNativeExpressAdListener listener) {
        // Native express ads are rejected before width and height are used.
        if (listener != null) {
            listener.onError(getSdkProviderType(), new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, "供应商SDK未提供此类型广告"));
        }
    }

    /**
     * Left empty because no native express ad object is ever produced by this provider.
     */
    @Override
    public void dispatchNativeExpressAdRender(Object nativeExpressAdObj) {

    }

    @Override
    public void dispatchNativeExpressDrawAd(Activity activity, int sdkId, String codeId, int width, int height, OnNativeExpressDrawAdListener listener) {
        // Draw-style native ads are also rejected at once.
        if (listener != null) {
            listener.onError(getSdkProviderType(), new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, "供应商SDK未提供此类型广告"));
        }
    }

}
