// Part of the WindMill SDK stand-in (see WindMillAd): one loaded native image ad, from
// WMDashboard.natives {"express" or "native", title, description, action text, image URL}.
// An express ad lays itself out on render(); a self-rendered one is laid out by the app's render
// in connectAdToView. Shown once its view is on screen, clicked through the views bound for it.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.Collections;
import java.util.List;

public class WMNativeAdData {
    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private final Activity activity;
    private final String[] ad;
    private final AdInfo adInfo = new AdInfo();
    private NativeAdInteractionListener listener;
    private DislikeInteractionCallback dislike;
    private View expressView;

    WMNativeAdData(Activity activity, String[] ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Image ads only: nothing plays */
    public void setMediaListener(NativeADMediaListener listener) {
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public boolean isExpressAd() {
        return "express".equals(ad[0]);
    }

    /** 2: big image (4 would be a video) */
    public int getAdPatternType() {
        return 2;
    }

    public String getTitle() {
        return ad[1];
    }

    public String getDesc() {
        return ad[2];
    }

    public String getCTAText() {
        return ad[3];
    }

    public List<String> getImageUrlList() {
        return ad[4].isEmpty() ? Collections.emptyList() : Collections.singletonList(ad[4]);
    }

    public View getExpressAdView() {
        return expressView;
    }

    /** Express ads: the network's own layout (title, description, a close mark for dislike) */
    public void render() {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(activity);
        close.setText("×");
        for (String text : new String[]{getTitle(), getDesc()}) {
            TextView line = new TextView(activity);
            line.setText(text);
            view.addView(line);
        }
        view.addView(close);
        expressView = view;
        bindViewForInteraction(activity, view, Collections.singletonList(view), null, close);
        if (listener != null) {
            listener.onADRenderSuccess(adInfo, view, -1, -2);
        }
    }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        View view = render.createView(activity, getAdPatternType());
        render.renderAdView(view, this);
        container.removeAllViews();
        container.addView(view);
    }

    /** Clicks on clickViews count as ad clicks, a click on dislikeView as "not interested" */
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onADClicked(adInfo);
                }
            });
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(v -> {
                if (dislike != null) {
                    dislike.onSelected(0, "不感兴趣", false);
                }
            });
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onADExposed(adInfo);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
