/*
 * Ad renderer for the ad SDK's native ads. createView inflates the card layout, and renderAdView
 * fills it from the ad data and hands its views to the SDK for click and close handling.
 */
package com.pelmebex.bidding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.Arrays;
import java.util.Collections;

/**
 * 自渲染信息流广告的排版：标题、描述、大图（由 init 中初始化的图片加载器加载）、按钮；整体与按钮可点击，关闭按钮为不感兴趣
 */
public class NativeAdDemoRender implements WMNativeAdRender<WMNativeAdData> {
    @Override
    public View createView(Context context, int adPatternType) {
        // With a null root, the layout params declared on the XML root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.mango_native_view, null);
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        ((TextView) view.findViewById(R.id.mango_ad_app_name)).setText(adData.getTitle());
        ((TextView) view.findViewById(R.id.mango_ad_description)).setText(adData.getDesc());
        // The CTA text goes on the action button, which is bound as a click view below.
        TextView action = view.findViewById(R.id.mango_ad_action);
        action.setText(adData.getCTAText());
        ImageView image = view.findViewById(R.id.mango_ad_img);
        // Only the first image URL is loaded; with none, the ImageView keeps whatever the layout
        // gives it.
        if (!adData.getImageUrlList().isEmpty()) {
            ImageLoader.getInstance().displayImage(adData.getImageUrlList().get(0), image);
        }
        // findViewById returns null for a missing id, so every id used here must exist in
        // mango_native_view.
        adData.bindViewForInteraction(view.getContext(), view, Arrays.asList(view, action), Collections.singletonList(image), view.findViewById(R.id.mango_ad_close));
    }
}
