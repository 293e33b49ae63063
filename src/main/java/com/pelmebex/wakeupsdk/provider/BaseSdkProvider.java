/*
 * Defines the base that each ad provider adapter extends: a subclass gives its provider type, does
 * its own setup in dispatchInit, and serves each ad form through a dispatch method that takes the
 * activity, position id, position key and a matching listener. Setup runs in a fixed order:
 * initSdk stores the callback and then calls dispatchInit, and the subclass later reports the
 * outcome through setInitResult. That call stores the result and an ErrorMessage, then runs the
 * stored callback. The callback can then read the outcome through getInitResult and
 * getInitErrorMessage.
 */
package com.pelmebex.wakeupsdk.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnFullScreenAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressDrawAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;

/**
 * 代理父类
 */
public abstract class BaseSdkProvider {
    /**
     * Set by initSdk and run by setInitResult, which has no null check, so setInitResult must only
     * be called after initSdk.
     */
    public Runnable InitCallback;
    /**
     * Stays null until the first setInitResult; each call replaces it with a new ErrorMessage,
     * even on success.
     */
    public ErrorMessage InitErrorMessage;
    /**
     * Defaults to false, so the provider reads as not initialized until setInitResult reports
     * otherwise.
     */
    public boolean InitResult;

    // 供应商类型
    public abstract SdkProviderType getSdkProviderType();
    // 初始化供应商
    public final void initSdk(Context context, String appId, String appKey, Runnable callBack){
        // The callback is stored before dispatchInit runs, because a subclass may call
        // setInitResult right inside dispatchInit, and that call runs this field.
        InitCallback = callBack;
        dispatchInit(context,appId,appKey);
    }

    // 获取初始化结果
    public final ErrorMessage getInitErrorMessage() {
        return InitErrorMessage;
    }

    public final boolean getInitResult() {
        return InitResult;
    }

    // 设置初始化结果
    public final void setInitResult(boolean initResult,int code, String description) {
        // Both fields are set before the callback runs, so the callback reads the new outcome. For
        // example, setInitResult(false, SDKError.ERROR_PROVIDER_ERROR, text) makes getInitResult
        // return false and getInitErrorMessage carry code 2003.
        InitResult = initResult;
        InitErrorMessage = new ErrorMessage(code, description);
        // Runs on the calling thread, and runs again each time setInitResult is called.
        InitCallback.run();
    }

    // 派发初始化
    public abstract void dispatchInit(Context context, String appId, String appKey);
    // 派发开屏广告
    public abstract void dispatchSplashAd(Activity activity, ViewGroup parentView, int posId, String posKey, OnSplashAdListener onSplashAdListener);
    // 派发Banner广告
    public abstract void dispatchBannerAd(Activity activity, int posId, String posKey, OnBannerAdListener onBannerAdListener);
    // 派发插屏广告
    public abstract void dispatchInterstitialAd(Activity activity,int posId,String posKey, OnInterstitialAdListener onInterstitialAdListener);
    // 派发插屏视频
    public abstract void dispatchInterstitialVideoAd(Activity activity, int posId, String posKey, OnInterstitialAdListener onInterstitialAdListener);
    // 派发激励视频
    public abstract void dispatchRewardVideo(Activity activity, int posId, String posKey, OnRewardVideoListener onRewardVideoListener);
    // 派发全屏视频
    public abstract void dispatchFullScreenVideo(Activity activity,int posId, String posKey,OnFullScreenAdListener onFullScreenAdListener);
    // 派发原生模板广告
    public abstract void dispatchNativeExpressAd(Activity activity, int posId, String posKey, int adWidth, int adHeight, OnNativeExpressAdListener onNativeExpressAdListener);
    // 渲染原生模板广告
    public abstract void dispatchNativeExpressAdRender(Object object);
    // 派发原生模板视频
    public abstract void dispatchNativeExpressDrawAd(Activity activity, int posId, String postKey, int adWidth, int adHeight, OnNativeExpressDrawAdListener onNativeExpressDrawAdListener);
}
