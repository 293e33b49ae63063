/*
 * Wraps one interstitial ad unit so callers drive it through load, readiness check, show and
 * destroy, and receive its lifecycle as OnInterstitialAdListener callbacks. The constructor
 * creates the underlying WMInterstitialAd and registers one adapter. That adapter forwards each
 * SDK event to whatever listener is in mListener when the event fires, so events that arrive while
 * no listener is set are dropped. The Activity passed in is used both to build the ad and as the
 * host when it is shown.
 */
package com.pelmebex.bidding.adverts;

import android.app.Activity;

import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.Locale;

public class MGInterstitialAd {
    public final Activity mActivity;
    public final WMInterstitialAd mAdvert;
    public OnInterstitialAdListener mListener;

    public MGInterstitialAd(Activity activity, String codeId) {
        mActivity = activity;

        mAdvert = new WMInterstitialAd(mActivity, new WMInterstitialAdRequest(codeId, null, null));
        mAdvert.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                if (mListener != null) mListener.onLoad();
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String s) {
                // Load failures are reported under a generic provider error. The SDK's own code
                // and message are folded into the text as code=>message, so code 12 with message
                // "msg" becomes "12=>msg". Locale.getDefault() controls how the code's digits are
                // written.
                if (mListener != null)
                    mListener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, String.format(Locale.getDefault(), "%1$d=>%2$s", windMillError.getErrorCode(), windMillError.getMessage())));
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                if (mListener != null) mListener.onShow();
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                if (mListener != null) mListener.onPlayFinished();
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String s) {
                // Playback failures use the same provider error and the same message format as
                // load failures.
                if (mListener != null)
                    mListener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, String.format(Locale.getDefault(), "%1$d=>%2$s", windMillError.getErrorCode(), windMillError.getMessage())));
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                if (mListener != null) mListener.onClick();
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                if (mListener != null) mListener.onClose();
            }
        });
    }

    public void destroy() {
        mAdvert.destroy();
    }

    public boolean isReady() {
        return mAdvert.isReady();
    }

    public void loadAd() {
        mAdvert.loadAd();
    }

    public void setOnInterstitialAdListener(OnInterstitialAdListener listener) {
        mListener = listener;
    }

    /**
     * Shows the ad in the Activity given at construction. isReady reports whether the underlying
     * ad is ready, but nothing here checks it before showing.
     */
    public void showAd() {
        mAdvert.show(mActivity, null);
    }
}
