// Part of the WindMill SDK stand-in (see WindMillAd): what every custom-network adapter gets.
// The adapter reports through the call* methods; the ad object that loaded it turns them into
// its listener's callbacks.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;

public abstract class WMCustomAdapter {
    /** Implemented by the ad object that created the adapter. */
    public interface Events {
        void onLoad();

        void onLoadFail(WMAdapterError error);

        void onShow();

        void onClick();

        void onClose();

        void onPlayComplete();

        void onReward(boolean valid);
    }

    private Events events;

    public void setEvents(Events events) {
        this.events = events;
    }

    public abstract boolean isReady();

    public abstract void destroyAd();

    public void callLoadSuccess() {
        events.onLoad();
    }

    public void callLoadFail(WMAdapterError error) {
        events.onLoadFail(error);
    }

    public void callVideoAdShow() {
        events.onShow();
    }

    public void callVideoAdClick() {
        events.onClick();
    }

    public void callVideoAdClosed() {
        events.onClose();
    }

    public void callVideoAdPlayComplete() {
        events.onPlayComplete();
    }

    public void callVideoAdReward(boolean valid) {
        events.onReward(valid);
    }

    public void callSplashAdShow() {
        events.onShow();
    }

    public void callSplashAdClick() {
        events.onClick();
    }

    public void callSplashAdClosed() {
        events.onClose();
    }

    public void callBannerAdShow() {
        events.onShow();
    }

    public void callBannerAdClick() {
        events.onClick();
    }

    public void callBannerAdClosed() {
        events.onClose();
    }
}
