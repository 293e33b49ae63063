package com.pelmebex.wakeupsdk.open.listener;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 激励视频
 */
public interface OnRewardVideoListener {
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
    // 奖励到账
    void onReward(SdkProviderType sdkProviderType);
    // 视频播放完毕
    void onPlayFinished(SdkProviderType sdkProviderType,int expires);
    // 安装完毕
    void onInstallFinished(SdkProviderType sdkProviderType,int expires);
    // 下载完毕
    void onDownloadFinished(SdkProviderType sdkProviderType,int expires);
}
