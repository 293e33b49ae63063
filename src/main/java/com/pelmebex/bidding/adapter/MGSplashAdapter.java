/*
 * Adapts the wrapped SDK's splash ad to the WindMill custom splash contract. loadAd builds a
 * SplashAd for the placement given by the server, with a listener that maps click, close, show,
 * load and error events to the base class's splash callbacks, and then starts the load. loadAd
 * does not use the container passed to it. showAd hands its own container to the SDK for display.
 * Readiness depends on the built ad and on a 30-minute expiry set on load.
 */
package com.pelmebex.bidding.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.SplashAd;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;

import java.util.Map;

public class MGSplashAdapter extends WMCustomSplashAdapter {
    public SplashAd mSplashAd;
    public long mExpireTime;

    @Override
    public void loadAd(Activity activity, ViewGroup container, Map<String, Object> localMap, Map<String, Object> serverExtra) {

        try {
            // Without a placementId entry, nothing is built, reported or called back.
            String codeId = (String) serverExtra.get("placementId");
            if (codeId == null) {
                return;
            }
            mSplashAd = new SplashAd(activity, 0, codeId, new OnSplashAdListener() {

                @Override
                public void onClick(SdkProviderType sdkProviderType, int i) {
                    MGSplashAdapter.this.callSplashAdClick();
                }

                @Override
                public void onClose(SdkProviderType sdkProviderType) {
                    MGSplashAdapter.this.callSplashAdClosed();
                }

                @Override
                public void onError(SdkProviderType sdkProviderType, ErrorMessage errorMessage) {
                    ReportManager.ReportReqFailure(codeId, errorMessage.message);
                    MGSplashAdapter.this.callLoadFail(new WMAdapterError(errorMessage.code, errorMessage.message));
                }

                @Override
                public void onLoad(SdkProviderType sdkProviderType) {
                    // An ad loaded at elapsed time 2,000 ms counts as ready until 1,802,000 ms.
                    mExpireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                    ReportManager.ReportReqSuccess(codeId);
                    MGSplashAdapter.this.callLoadSuccess();
                }

                @Override
                public void onShow(SdkProviderType sdkProviderType, int i) {
                    MGSplashAdapter.this.callSplashAdShow();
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
            mSplashAd.loadAd();
            ReportManager.ReportRequest(codeId);
        } catch (Exception e) {
            // An exception from building or loading drops the ad, so isReady and showAd treat it
            // as never loaded.
            mSplashAd = null;
        }

    }

    @Override
    public boolean isReady() {
        // The check uses the same monotonic clock as onLoad, so changes to the wall clock do not
        // shift the deadline.
        return mSplashAd != null && SystemClock.elapsedRealtime() <= mExpireTime;
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtra) {
        if (mSplashAd != null) {
            // The ad is shown in the container given at show time, which may be a different one
            // from the container given to loadAd.
            mSplashAd.showAd(container);
        }
    }

    @Override
    public void destroyAd() {

    }
}
