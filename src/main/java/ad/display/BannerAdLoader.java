/*
 * Checks a raw JSON ad result and, when it holds a usable first ad, starts a background thread
 * that loads the banner's images. A nonzero code goes straight to the listener as the error. A
 * zero code is parsed into an AdResponse and checked level by level: positions, items, material
 * info, then materials. Each missing or empty level gives its own onError and stops the load. Only
 * the first position, item and material are used. All the work runs in the constructor, so
 * creating the object is what starts the load.
 */
package ad.display;

import android.app.Activity;
import android.util.Log;

import app.device.AdParser;
import app.device.AdTracker;
import app.sdk.model.AdResponse;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

import org.json.JSONObject;

/**
 * 加载器：
 * 解析AdResponse，创建BannerLoadThread，
 * 加载图片素材，
 * 创建BannerRenderTask，在Activity主线程中创建View，
 * 绑定控件点击事件，触发点击服务器、跳转链接/下载、回调监听器
 */
public class BannerAdLoader {

    public BannerAdLoader(Activity activity, int position, OnBannerAdListener listener, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when "code" is absent, so a result with no code counts as success
            // and goes on to parsing.
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            if (code == 0) {
                AdParser adParser = AdParser.getInstance();
                AdResponse response = adParser.parseAdResponse(result);

                // Each check below relies on the one before it. This order keeps get(0) from being
                // called on a null or empty list.
                if (response.positions == null || response.positions.isEmpty()) {
                    if (listener != null) {
                        listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析无广告"));
                    }
                    return;
                }

                if (response.positions.get(0).items == null || response.positions.get(0).items.isEmpty()) {
                    if (listener != null) {
                        listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析MODEL为空"));
                    }
                    return;
                }

                if (response.positions.get(0).items.get(0).materialInfo == null) {
                    if (listener != null) {
                        listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析INFO为空"));
                    }
                    return;
                }

                if (response.positions.get(0).items.get(0).materialInfo.materials == null || response.positions.get(0).items.get(0).materialInfo.materials.isEmpty()) {
                    if (listener != null) {
                        listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析FEATURE为空"));
                    }
                    return;
                }

                // 上传广告素材展现事件
                if (response.positions.get(0).items.get(0).template != null) {
                    // Tracking URLs are set before the load thread starts, ahead of any show or
                    // click report from the views it creates. A null template skips this step, but
                    // the thread still starts.
                    AdTracker.getInstance().setTrackUrls(response.positions.get(0).items.get(0).template.convUrls);
                }

                AdMaterial material = response.positions.get(0).items.get(0).materialInfo.materials.get(0);
                new BannerLoadThread(this, material, response, activity, listener, position).start();
            } else {
                if (listener != null) {
                    listener.onError(SdkProviderType.MANGO, new ErrorMessage(code, msg));
                }
            }
        } catch (Exception e) {
            // Any exception, such as a JSON syntax error or one thrown by the parser, is reported
            // as a data error whose message is the full stack trace.
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_DATA_ERROR, Log.getStackTraceString(e)));
            }
        }
    }

}
