/*
 * Loads a batch of native ads and turns each item's SDK callbacks into OnNativeExpressAdListener
 * events. The constructor only builds the request. No callback is registered until loadAd, which
 * on success wires interaction, video and dislike listeners on every returned item, then hands the
 * whole list to onLoad. The caller passes items back to render: express items render themselves
 * and report through the interaction listener, while other items are bound to a new container and
 * reported at once. mListener is read at each event, so it can be set or replaced at any time.
 */
package com.pelmebex.bidding.adverts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmebex.bidding.NativeAdDemoRender;
import com.pelmebex.bidding.listener.OnNativeExpressAdListener;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MGNativeAd {
    /**
     * Value a caller may pass as width or height. It is forwarded unchanged in the options map,
     * and nothing in this class treats it specially.
     */
    public static final int AUTO_SIZE = 0;
    public final Activity mActivity;
    public final WMNativeAd mAdvert;
    public OnNativeExpressAdListener mListener;

    public MGNativeAd(Activity activity, String codeId, int adCount, int width, int height) {
        mActivity = activity;

        // The size travels through the request's option map under these keys rather than as
        // dedicated parameters. adCount is passed through as the number of ads requested.
        HashMap<String, Object> ops = new HashMap<>();
        ops.put("ad_key_width", width);
        ops.put("ad_key_height", height);
        mAdvert = new WMNativeAd(mActivity, new WMNativeAdRequest(codeId, null, adCount, ops));
    }

    public void destroy() {
        mAdvert.destroy();
    }

    public void loadAd() {
        // Each call registers a new load listener. Results are read back from mAdvert rather than
        // taken from the callback's argument.
        mAdvert.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String s) {
                List<WMNativeAdData> ds = mAdvert.getNativeADDataList();
                // A null or empty list ends the callback silently, so the listener gets neither
                // onLoad nor onError in that case.
                if (ds == null || ds.size() <= 0) return;

                for (WMNativeAdData item : ds) {
                    // Each anonymous listener captures its own item, so its callbacks report that
                    // item's express view.
                    item.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                        @Override
                        public void onADError(AdInfo adInfo, WindMillError windMillError) {
                            // A render error hands the listener a new, empty FrameLayout, and the
                            // SDK error itself is not passed on.
                            if (mListener != null)
                                mListener.onRenderFail(new FrameLayout(mActivity));
                        }

                        @Override
                        public void onADRenderSuccess(AdInfo adInfo, View view, float v, float v1) {
                            if (mListener != null) mListener.onRenderSuccess(view);
                        }

                        @Override
                        public void onADExposed(AdInfo adInfo) {
                            // Exposure and click pass the item's express view to the listener, not
                            // the AdInfo.
                            if (mListener != null) mListener.onShow(item.getExpressAdView());
                        }

                        @Override
                        public void onADClicked(AdInfo adInfo) {
                            if (mListener != null) mListener.onClick(item.getExpressAdView());
                        }
                    });

                    // pattern type 4: video ad
                    if (item.getAdPatternType() == 4) {
                        // Of the media events, only completion is forwarded, as onPlayFinished.
                        // Start, pause, resume, load and error are ignored.
                        item.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                            @Override
                            public void onVideoStart() {

                            }

                            @Override
                            public void onVideoPause() {

                            }

                            @Override
                            public void onVideoResume() {

                            }

                            @Override
                            public void onVideoCompleted() {
                                if (mListener != null) mListener.onPlayFinished();
                            }

                            @Override
                            public void onVideoError(WindMillError windMillError) {

                            }

                            @Override
                            public void onVideoLoad() {

                            }
                        });
                    }

                    // This dislike callback is set on every item at load time. render sets another
                    // one on non-express items, bound to their container.
                    item.setDislikeInteractionCallback(mActivity, new WMNativeAdData.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // When the user picks a dislike reason, the listener gets onClose
                            // first. The express view is then detached from its parent. A null
                            // view, or one whose parent is not a ViewGroup, is left alone.
                            View view = item.getExpressAdView();
                            if (mListener != null) mListener.onClose(view);
                            if (view != null && view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                // onLoad receives the same list the SDK returned, after every item has its
                // listeners. An item rendered from inside onLoad therefore already reports its
                // events.
                if (mListener != null) mListener.onLoad(ds);
            }

            @Override
            public void onError(WindMillError windMillError, String s) {
                // Load errors use the provider error with code=>message text, as the other
                // wrappers do.
                if (mListener != null)
                    mListener.onError(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, String.format(Locale.getDefault(), "%1$d=>%2$s", windMillError.getErrorCode(), windMillError.getMessage())));
            }
        });
    }

    public void render(Object nativeAd) {
        // Objects that are not WMNativeAdData, including null, are ignored without any callback.
        if (nativeAd instanceof WMNativeAdData) {
            WMNativeAdData ad = (WMNativeAdData) nativeAd;
            if (ad.isExpressAd()) {
                // Express items report their outcome through onADRenderSuccess or onADError, set
                // in loadAd, so nothing is reported here.
                ad.render();
            } else {
                // Non-express items are bound by NativeAdDemoRender into a new container on each
                // call, so rendering the same item twice produces two containers.
                WMNativeAdContainer windContainer = new WMNativeAdContainer(mActivity);
                NativeAdDemoRender nativeAdRender = new NativeAdDemoRender();

                ad.connectAdToView(mActivity, windContainer, nativeAdRender);
                ad.setDislikeInteractionCallback(mActivity, new WMNativeAdData.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        // Dislike only removes the container from its parent. Unlike the express
                        // path, no onClose is sent to the listener.
                        if (windContainer.getParent() instanceof ViewGroup) {
                            ((ViewGroup) windContainer.getParent()).removeView(windContainer);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                // The container is reported as rendered right after binding, and it is not
                // attached to any parent here.
                if (mListener != null) mListener.onRenderSuccess(windContainer);
            }
        }
    }

    public void setOnNativeExpressAdListener(OnNativeExpressAdListener listener) {
        mListener = listener;
    }
}
