package com.pelmebex.wakeupsdk.open.listener;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 开屏广告
 */
public interface OnSplashAdListener {
    // 广告加载
    void onLoad(SdkProviderType sdkProviderType);
    // SDK错误
    void onError(SdkProviderType sdkProviderType, ErrorMessage errorMessage);

    // 广告显示
    void onShow(SdkProviderType sdkProviderType, int expires);
    // 广告点击
    void onClick(SdkProviderType sdkProviderType, int expires);
    // 广告关闭
    void onClose(SdkProviderType sdkProviderType);
    // 离开应用
    void onLeftApplication(SdkProviderType sdkProviderType,int expires);

    // 安装完毕
    void onInstallFinished(SdkProviderType sdkProviderType, int expires);
    // 下载完毕
    void onDownloadFinished(SdkProviderType sdkProviderType, int expires);
}
