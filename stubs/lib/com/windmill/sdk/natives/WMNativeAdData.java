// Part of the WindMill SDK stand-in (see WindMillAd): one loaded native ad. The ManGo network has
// no native adapter, so this stand-in never creates one.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMNativeAdData {
    interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    void setInteractionListener(NativeAdInteractionListener listener);

    void setMediaListener(NativeADMediaListener listener);

    void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    View getExpressAdView();

    int getAdPatternType();

    boolean isExpressAd();

    void render();

    void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render);
}
