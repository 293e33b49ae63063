/*
 * Bridges one placement of the wrapped ad SDK's banner ad into the WindMill custom banner adapter
 * contract. loadAd reads the placement id from the server extras, builds a BannerAd whose listener
 * turns SDK events into the base class's call* notifications, and starts the load. Three fields
 * are shared between the listener and the getters: the ad object, the expiry time set on load, and
 * the view handed over on creation. isReady and getBannerView read that state, so they give useful
 * answers only after the listener has fired.
 */
package com.pelmebex.bidding.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.BannerAd;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;

import java.util.Map;

public class MGBannerAdapter extends WMCustomBannerAdapter {
    /**
     * Stays null until loadAd builds an ad, and is set back to null if building or loading throws,
     * which makes isReady return false.
     */
    public BannerAd mBannerAd;
    /**
     * Deadline in elapsed-realtime milliseconds. It is 0 until onLoad runs, so isReady is false
     * before any load succeeds.
     */
    public long mExpireTime;
    public View mAdView;

    @Override
    public void loadAd(Activity activity, Map<String, Object> localMap, Map<String, Object> serverExtra) {

        try {
            // The placement comes only from the server extras. A missing key ends the load without
            // any callback to the base class.
            String codeId = (String) serverExtra.get("placementId");
            if (codeId == null) {
                return;
            }
            mBannerAd = new BannerAd(activity, 0, codeId, new OnBannerAdListener() {

                @Override
                public void onClick(SdkProviderType sdkProviderType, int i, View view) {
                    MGBannerAdapter.this.callBannerAdClick();
                }

                @Override
                public void onClose(SdkProviderType sdkProviderType, View view) {
                    MGBannerAdapter.this.callBannerAdClosed();
                }

                @Override
                public void onError(SdkProviderType sdkProviderType, ErrorMessage errorMessage) {
                    ReportManager.ReportReqFailure(codeId, errorMessage.message);
                    MGBannerAdapter.this.callLoadFail(new WMAdapterError(errorMessage.code, errorMessage.message));
                }

                @Override
                public void onLoad(SdkProviderType sdkProviderType) {
                    ReportManager.ReportReqSuccess(codeId);
                    // 30 * 60 * 1000 = 1,800,000 ms, so an ad loaded at elapsed time 5,000 ms
                    // stays ready until 1,805,000 ms.
                    mExpireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                }

                @Override
                public void onShow(SdkProviderType sdkProviderType, int i, View view) {
                    MGBannerAdapter.this.callBannerAdShow();
                }

                @Override
                public void onViewCreated(SdkProviderType sdkProviderType, View view) {
                    // The view arrives through this callback, so the load is reported done only
                    // now, when getBannerView can hand it to WindMill.
                    mAdView = view;
                    MGBannerAdapter.this.callLoadSuccess();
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
            mBannerAd.loadAd();
            ReportManager.ReportRequest(codeId);
        } catch (Exception e) {
            mBannerAd = null;
        }

    }

    @Override
    public View getBannerView() {
        return mAdView;
    }

    @Override
    public boolean isReady() {
        return mBannerAd != null && SystemClock.elapsedRealtime() <= mExpireTime;
    }

    @Override
    public void destroyAd() {

    }
}
