/*
 * Checks a reward-video ad response and, if it holds a playable video, opens the full-screen
 * player for it. The constructor does all the work. It checks the top-level code, then walks the
 * first position, first item and first material, reporting the first missing level through
 * onError. It then starts the landscape or portrait player with the raw JSON and sdkId as extras.
 * The listener is kept in a static field, so each new parser replaces the one held before, and
 * error always uses whatever listener is held at that moment.
 */
package ad.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.device.AdParser;
import app.sdk.model.AdResponse;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.pelmebex.wakeupsdk.ui.LandscapeRewardVideoActivity;
import com.pelmebex.wakeupsdk.ui.PortraitRewardVideoActivity;

import org.json.JSONObject;

/**
 * 激励视频：检查广告，打开竖屏或横屏（videoStyle 2）播放页，播放页通过 listener 回调
 */
public class RewardResponseParser {
    public static OnRewardVideoListener listener;

    public RewardResponseParser(Context context, int sdkId, String result, OnRewardVideoListener listener) {
        RewardResponseParser.listener = listener;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when code is absent, so a response without a code counts as success
            // and is parsed further.
            int code = jsonObject.optInt("code");
            if (code != 0) {
                error(code, jsonObject.optString("msg"));
                return;
            }
            AdResponse response = AdParser.getInstance().parseAdResponse(result);
            if (response.positions == null || response.positions.isEmpty()) {
                error(SDKError.ERROR_BEAN_NULL, "解析无广告");
                return;
            }
            if (response.positions.get(0).items == null || response.positions.get(0).items.isEmpty()) {
                error(SDKError.ERROR_BEAN_NULL, "解析MODEL为空");
                return;
            }
            if (response.positions.get(0).items.get(0).materialInfo == null) {
                error(SDKError.ERROR_BEAN_NULL, "解析INFO为空");
                return;
            }
            if (response.positions.get(0).items.get(0).materialInfo.materials == null || response.positions.get(0).items.get(0).materialInfo.materials.isEmpty()) {
                error(SDKError.ERROR_BEAN_NULL, "解析FEATURE为空");
                return;
            }
            // Only the first material of the first item of the first position is used; any further
            // entries are ignored.
            AdMaterial material = response.positions.get(0).items.get(0).materialInfo.materials.get(0);
            if (TextUtils.isEmpty(material.materialUrl)) {
                error(SDKError.ERROR_PARAM_NULL, "视频地址为空");
                return;
            }
            // videoStyle 2 picks the landscape player and any other value picks the portrait one,
            // e.g. 1 gives portrait.
            Intent intent = new Intent(context, material.videoStyle == 2 ? LandscapeRewardVideoActivity.class : PortraitRewardVideoActivity.class);
            intent.putExtra("json", result);
            intent.putExtra("sdkId", sdkId);
            // Starting an activity from a non-activity context, such as the Application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception, such as malformed JSON or a failure to start the player, is reported
            // as a data error whose message is the full stack trace.
            error(SDKError.ERROR_DATA_ERROR, Log.getStackTraceString(e));
        }
    }

    /**
     * Does nothing when no listener is held.
     */
    private static void error(int code, String message) {
        if (listener != null) {
            listener.onError(SdkProviderType.MANGO, new ErrorMessage(code, message));
        }
    }
}
