package com.pelmebex.bidding.listener;

import android.view.View;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

/**
 * Callbacks for a banner ad. The view passed to show, click and close is the one handed over in
 * onViewCreated.
 */
public interface OnBannerAdListener {

    /**
     * 广告获取失败
     */
    void onError(ErrorMessage error);

    /**
     * 广告照片加载成功,视图可用
     *
     * @param view 广告视图
     */
    void onViewCreated(View view);

    /**
     * 广告展示
     *
     * @param view 广告视图
     */
    void onShow(View view);

    /**
     * 广告点击
     *
     * @param view 广告视图
     */
    void onClick(View view);

    /**
     * 广告关闭
     *
     * @param view 广告视图
     */
    void onClose(View view);

    /**
     * 加载成功
     */
    void onLoad();

    /**
     * 广告点击离开应用
     */
    void onLeftApplication();
}
