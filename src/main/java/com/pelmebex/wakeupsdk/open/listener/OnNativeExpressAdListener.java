package com.pelmebex.wakeupsdk.open.listener;

import android.view.View;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

import java.util.List;

/**
 * 原生模板广告
 */
public interface OnNativeExpressAdListener {
    // 广告加载
    void onLoad(SdkProviderType sdkProviderType, List<?> adList);
    // SDK错误
    void onError(SdkProviderType sdkProviderType, ErrorMessage errorMessage);
    // 渲染成功
    void onRenderSuccess(SdkProviderType sdkProviderType, View adView);
    // 渲染失败
    void onRenderFail(SdkProviderType sdkProviderType, View adView);
    // 广告显示
    void onShow(SdkProviderType sdkProviderType, View adView,int expires);
    // 广告点击
    void onClick(SdkProviderType sdkProviderType, View adView,int expires);
    // 离开应用
    void onLeftApplication(SdkProviderType sdkProviderType,int expires);
    // 视频播放完毕
    void onPlayFinished(SdkProviderType sdkProviderType,int expires);
    // 安装完毕
    void onInstallFinished(SdkProviderType sdkProviderType,int expires);
    // 下载完毕
    void onDownloadFinished(SdkProviderType sdkProviderType,int expires);

}
