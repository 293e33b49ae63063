/*
 * Callback contract for an interstitial ad: a failure carries an ErrorMessage, while load, show,
 * click, close, leaving the app and the end of video playback arrive as argument-free
 * notifications.
 */
package com.pelmebex.bidding.listener;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

public interface OnInterstitialAdListener {

    /**
     * 广告获取失败
     */
    void onError(ErrorMessage error);

    /**
     * 广告关闭
     */
    void onClose();

    /**
     * 广告展示
     */
    void onShow();

    /**
     * 广告点击
     */
    void onClick();

    /**
     * 加载成功
     */
    void onLoad();

    /**
     * 点击离开应用
     */
    void onLeftApplication();

    /**
     * 视频内容播放完毕
     */
    void onPlayFinished();
}
