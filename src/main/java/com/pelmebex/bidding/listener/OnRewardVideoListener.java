/*
 * Callback contract for a rewarded video ad: a failure carries an ErrorMessage, while load, show,
 * valid click, reward granted, playback finished and close arrive as argument-free notifications.
 */
package com.pelmebex.bidding.listener;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

public interface OnRewardVideoListener {

    /**
     * 广告获取失败
     */
    void onError(ErrorMessage error);

    /**
     * 广告加载成功
     */
    void onLoad();

    /**
     * 展示广告时调用
     */
    void onShow();

    /**
     * 广告视为有效点击 回调
     */
    void onClick();

    /**
     * 完成激励回调
     */
    void onReward();

    /**
     * 视频内容播放完毕
     */
    void onPlayFinished();

    /**
     * 关闭广告
     */
    void onClose();
}
