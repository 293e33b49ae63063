/*
 * Abstract contract, with no state of its own, that each ad SDK adapter implements: asynchronous
 * init with an app id and key, isInit and sdkVersion queries, and one load method per ad format
 * (splash, native template and its draw variant, banner, interstitial and video interstitial,
 * reward video, full-screen video), each reporting to its own listener type. Most formats need an
 * Activity; splash also takes a ViewGroup container, and native template loads take image width
 * and height. nativeExpressAdRender takes an untyped Object, so each implementation decides what
 * it accepts.
 */
package app.sdk.config;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnFullScreenAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnInitListener;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressDrawAdListener;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;

/**
 * @describe 广告SDK抽象类
 */
public abstract class AbstractAdSdk {

  /**
   * 异步初始化
   */
  public abstract void init(Context context, String appId, String appKey, OnInitListener listener);

  /**
   * 是否已初始化
   */
  public abstract boolean isInit();

  /**
   * 广告sdk的版本号
   */
  public abstract String sdkVersion();

  /**
   * 开屏广告
   */
  public abstract void splashAd(Activity activity, ViewGroup container, String posId,
                                OnSplashAdListener listener);

  /**
   * Second splash entry point with the same parameter types as splashAd; how it differs is left to
   * each implementation.
   */
  public abstract void splashAdTwice(Activity activity, ViewGroup container, String slotId,
                                     OnSplashAdListener listener);

  /**
   * 原生模板广告
   */
  public abstract void nativeExpressAd(Activity activity, String posId,
                                       int imgWidth, int imgHeight, OnNativeExpressAdListener listener);

  /**
   * 渲染原生模板广告
   */
  public abstract void nativeExpressAdRender(Object data);

  /**
   * 原生模板Draw广告
   */
  public abstract void nativeExpressDrawAd(Activity activity, String posId,
                                           int imgWidth, int imgHeight, OnNativeExpressDrawAdListener listener);

  /**
   * banner广告
   */
  public abstract void bannerAd(Activity activity, String posId,
                                OnBannerAdListener adListener);

  /**
   * 插屏广告
   */
  public abstract void interstitialAd(Activity activity, String posId,
                                      OnInterstitialAdListener listener);

  /**
   * 视频插屏广告
   */
  public abstract void interstitialVideoAd(Activity activity, String posId,
                                           OnInterstitialAdListener listener);

  /**
   * 激励视频
   */
  public abstract void rewardVideo(Activity activity, String posId,
                                   OnRewardVideoListener listener);

  /**
   * 全屏视频广告
   */
  public abstract void fullScreenVideo(Activity activity, String posId,
                                       OnFullScreenAdListener listener);
}
