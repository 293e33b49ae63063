/*
 * Adapts the wrapped SDK's rewarded video ad to the WindMill custom reward contract. loadAd reads
 * the placement id from the server extras, builds a RewardVideoAd whose listener forwards click,
 * close, show, play-finished, reward and error events to the base class, and starts the load while
 * reporting the request. The ad object and its expiry are shared with isReady and showAd, which
 * act only after a load has built an ad.
 */
package com.pelmebex.bidding.adapter;

import android.app.Activity;
import android.os.SystemClock;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.RewardVideoAd;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;

import java.util.HashMap;
import java.util.Map;

public class MGRewardAdapter extends WMCustomRewardAdapter {
    /**
     * Null before the first load and after a load that throws. showAd does nothing while it is
     * null.
     */
    public RewardVideoAd mRewardAd;
    /**
     * Deadline on the elapsed-realtime clock. It stays 0 until onLoad, which keeps isReady false
     * for an ad that has not loaded.
     */
    public long mExpireTime;

    @Override
    public void loadAd(Activity activity, Map<String, Object> localMap, Map<String, Object> serverExtra) {

        try {
            String codeId = (String) serverExtra.get("placementId");
            if (codeId == null) {
                return;
            }
            mRewardAd = new RewardVideoAd(activity, 0, codeId, new OnRewardVideoListener() {

                @Override
                public void onClick(SdkProviderType sdkProviderType, int i) {
                    MGRewardAdapter.this.callVideoAdClick();
                }

                @Override
                public void onClose(SdkProviderType sdkProviderType) {
                    MGRewardAdapter.this.callVideoAdClosed();
                }

                @Override
                public void onError(SdkProviderType sdkProviderType, ErrorMessage errorMessage) {
                    // A failure goes both to the SDK's request report and to WindMill, carrying
                    // the SDK's own code and message.
                    ReportManager.ReportReqFailure(codeId, errorMessage.message);
                    MGRewardAdapter.this.callLoadFail(new WMAdapterError(errorMessage.code, errorMessage.message));
                }

                @Override
                public void onLoad(SdkProviderType sdkProviderType) {
                    // Set before callLoadSuccess. An ad loaded at 60,000 ms gets a deadline of
                    // 60,000 + 1,800,000 = 1,860,000 ms.
                    mExpireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                    ReportManager.ReportReqSuccess(codeId);
                    MGRewardAdapter.this.callLoadSuccess();
                }

                @Override
                public void onPlayFinished(SdkProviderType sdkProviderType, int i) {
                    MGRewardAdapter.this.callVideoAdPlayComplete();
                }

                @Override
                public void onReward(SdkProviderType sdkProviderType) {
                    // The reward is passed on as granted, with the flag fixed at true.
                    MGRewardAdapter.this.callVideoAdReward(true);
                }

                @Override
                public void onShow(SdkProviderType sdkProviderType, int i) {
                    MGRewardAdapter.this.callVideoAdShow();
                }

                @Override
                public void onDownloadFinished(SdkProviderType sdkProviderType, int i) {

                }

                @Override
                public void onInstallFinished(SdkProviderType sdkProviderType, int i) {

                }

                @Override
                public void onLeftApplication(SdkProviderType sdkProviderType, int i) {

                }
            });
            mRewardAd.loadAd();
            // The request is reported only after loadAd returns, so a load that throws is never
            // counted as a request.
            ReportManager.ReportRequest(codeId);
        } catch (Exception e) {
            mRewardAd = null;
        }

    }

    @Override
    public boolean isReady() {
        return mRewardAd != null && SystemClock.elapsedRealtime() <= mExpireTime;
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> params, Map<String, Object> serverExtra) {
        if (mRewardAd != null) {
            mRewardAd.showAd();
        }
    }

    @Override
    public void destroyAd() {

    }
}
