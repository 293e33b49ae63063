package com.pelmebex.bidding.listener;

import android.view.View;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

import java.util.List;

/**
 * Callbacks for a native express ad. Each view callback gets the rendered view, and onLoad
 * delivers the loaded items as an untyped list.
 */
public interface OnNativeExpressAdListener {

    /**
     * 广告获取失败
     */
    void onError(ErrorMessage error);

    /**
     * 广告渲染成功回调
     */
    void onRenderSuccess(View expressAdView);

    /**
     * 广告渲染失败回调
     */
    void onRenderFail(View expressAdView);

    /**
     * 广告展示
     *
     * @param expressAdView 广告视图
     */
    void onShow(View expressAdView);

    /**
     * 广告点击
     *
     * @param expressAdView 广告视图
     */
    void onClick(View expressAdView);

    /**
     * 广告关闭
     *
     * @param expressAdView 广告视图
     */
    void onClose(View expressAdView);

    /**
     * 广告点击离开应用
     */
    void onLeftApplication();

    /**
     * 加载成功
     */
    void onLoad(List<?> list);

    /**
     * 视频内容播放完毕
     */
    void onPlayFinished();
}
