/*
 * Adapts the wrapped SDK's interstitial ad to the WindMill custom interstitial contract. loadAd
 * takes the placement id from the server extras, creates an InterstitialAd with a listener that
 * forwards click, close, show, play-finished and error events to the base class's video callbacks,
 * and starts loading. onLoad records an expiry 30 minutes ahead and only then reports load
 * success, so isReady turns true in step with the success notice. showAd plays the ad that the
 * last loadAd built.
 */
package com.pelmebex.bidding.adapter;

import android.app.Activity;
import android.os.SystemClock;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.InterstitialAd;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

public class MGInterstitialAdapter extends WMCustomInterstitialAdapter {
    public InterstitialAd mInterstitialAd;
    public long mExpireTime;

    @Override
    public void loadAd(Activity activity, Map<String, Object> localMap, Map<String, Object> serverExtra) {


        try {
            // A missing placement id returns before any ad is built, which leaves the previous ad
            // field unchanged.
            String codeId = (String) serverExtra.get("placementId");
            if (codeId == null) {
                return;
            }
            mInterstitialAd = new InterstitialAd(activity, 0, codeId, new OnInterstitialAdListener() {

                @Override
                public void onClick(SdkProviderType sdkProviderType, int i) {
                    MGInterstitialAdapter.this.callVideoAdClick();
                }

                @Override
                public void onClose(SdkProviderType sdkProviderType) {
                    MGInterstitialAdapter.this.callVideoAdClosed();
                }

                @Override
                public void onError(SdkProviderType sdkProviderType, ErrorMessage errorMessage) {
                    ReportManager.ReportReqFailure(codeId, errorMessage.message);
                    MGInterstitialAdapter.this.callLoadFail(new WMAdapterError(errorMessage.code, errorMessage.message));
                }

                @Override
                public void onLoad(SdkProviderType sdkProviderType) {
                    // The expiry is set before callLoadSuccess, so a readiness check made from
                    // that callback already sees the new deadline. For example, an ad loaded at
                    // 10,000 ms is ready until 1,810,000 ms.
                    mExpireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                    ReportManager.ReportReqSuccess(codeId);
                    MGInterstitialAdapter.this.callLoadSuccess();
                }

                @Override
                public void onPlayFinished(SdkProviderType sdkProviderType, int i) {
                    MGInterstitialAdapter.this.callVideoAdPlayComplete();
                }

                @Override
                public void onShow(SdkProviderType sdkProviderType, int i) {
                    MGInterstitialAdapter.this.callVideoAdShow();
                    // Every show is also reported as a granted reward, with the flag passed as
                    // true.
                    MGInterstitialAdapter.this.callVideoAdReward(true);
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
            mInterstitialAd.loadAd();
            ReportManager.ReportRequest(codeId);
        } catch (Exception e) {
            // Clearing the ad makes isReady false and turns showAd into a no-op. No load failure
            // is sent from here.
            mInterstitialAd = null;
        }

    }

    @Override
    public boolean isReady() {
        // Ready needs both an ad object and a current time at or before the deadline. At exactly
        // the deadline the ad still counts as ready.
        return mInterstitialAd != null && SystemClock.elapsedRealtime() <= mExpireTime;
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> params, Map<String, Object> serverExtra) {
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
        }
    }

    @Override
    public void destroyAd() {

    }
}
