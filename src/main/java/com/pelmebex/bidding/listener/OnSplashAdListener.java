/*
 * Callback contract for a splash ad: a failure carries an ErrorMessage, while load, show, click
 * and close arrive as argument-free notifications.
 */
package com.pelmebex.bidding.listener;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

public interface OnSplashAdListener {

    /**
     * 广告获取失败
     */
    void onError(ErrorMessage error);

    /**
     * 广告加载成功
     */
    void onLoad();

    /**
     * 广告展示
     */
    void onShow();

    /**
     * 广告点击
     */
    void onClick();

    /**
     * 广告关闭
     */
    void onClose();

}
