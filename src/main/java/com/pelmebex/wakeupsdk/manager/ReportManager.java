/*
 * Sends ad-slot events to the ad server as signed JSON posts with device details attached. The
 * event methods fix an action code and go through reportAction, which posts to api/ad/sdkreport.
 * The request-lifecycle methods go through the four-argument reportRequest, which posts to
 * api/ad/sdkrequest with a reason and a platform added. The posId variants first resolve a slot
 * through findSdkByPosId over the shared AppConfig.adSlots map. Each send is fire-and-forget
 * through an anonymous ResultCallback whose onFail is also the send routine, so a report is tried
 * at most twice and its reply is never read.
 */
package com.pelmebex.wakeupsdk.manager;

import app.sdk.model.SdkResponse.ResponseData.AdSlotConfig;
import app.device.DeviceInfo;
import app.api.AdApi;
import app.api.http.HttpClient;
import app.net.callback.ResultCallback;
import app.sdk.config.AppConfig;
import app.common.support.util.DigestUtil;

import android.os.Build;
import android.util.Log;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 数据上报类
 */
public class ReportManager {
    /**
     * Walks every slot list in AppConfig.adSlots and returns the first config whose posId equals
     * the argument, in the map's key iteration order. Null lists are skipped, and null is returned
     * when nothing matches, which the posId variants below treat as nothing to report.
     */
    public static AdSlotConfig findSdkByPosId(String posId) {
        for (String key : AppConfig.adSlots.keySet()) {
            List<AdSlotConfig> configs = AppConfig.adSlots.get(key);
            if (configs == null) {
                continue;
            }
            for (AdSlotConfig config : configs) {
                if (config.posId.equals(posId)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * 通用上报
     */
    public static void reportAction(SdkProviderType platform, int sdkId, int action) {
        // Reports for the MANGO provider are dropped here. For the others, calling onFail(null) on
        // the new callback starts the first send; a null error marks it as the initial attempt, so
        // resent stays false.
        if (platform != SdkProviderType.MANGO) {
            // onFail 作为发送入口，失败后再次发送
            new ResultCallback() {
                // Created once per callback object, so a resend carries the same requestId as the
                // first attempt and the two posts share one id.
                public final String requestId = UUID.randomUUID().toString();
                // Set on the first failure; after that, any further onFail with an error returns
                // without sending, which caps the posts at two.
                private boolean resent;

                @Override
                public void onFail(ErrorMessage error) {
                    // A failed send (or build) comes back here with its error and is sent once more, not without end
                    if (error != null) {
                        if (resent) {
                            return;
                        }
                        resent = true;
                    }
                    HttpClient client = AdApi.getInstance();
                    try {
                        // The timestamp is taken fresh on every attempt, so the token and the
                        // timeStamp query value always match, even on a resend.
                        long currentTimeMillis = System.currentTimeMillis();
                        // The token is the lowercase MD5 of appId, appKey and the timestamp joined
                        // as strings. For example, appId "a", appKey "k" and time 1000 hash the
                        // string "ak1000".
                        String apiToken = DigestUtil.md5(AppConfig.appId + AppConfig.appKey + currentTimeMillis).toLowerCase();
                        // The action code travels only in the t query parameter, not in the JSON
                        // body.
                        String query = "?appId=" + AppConfig.appId + "&timeStamp=" + currentTimeMillis + "&apiToken=" + apiToken + "&t="
                                + action;
                        JSONObject object = new JSONObject();
                        object.put("appId", AppConfig.appId);
                        object.put("sdkId", sdkId);
                        object.put("androidId", DeviceInfo.getInstance().androidId);
                        object.put("connectionType", DeviceInfo.getInstance().networkType);
                        // deviceType and osType are the constant 1 in every report.
                        object.put("deviceType", 1);
                        object.put("imei", DeviceInfo.getInstance().getDeviceId());
                        object.put("imsi", DeviceInfo.getInstance().simOperator);
                        object.put("ip", DeviceInfo.getInstance().ipv4Address);
                        object.put("mac", DeviceInfo.getInstance().macAddress);
                        object.put("model", Build.MODEL);
                        object.put("operatorType", DeviceInfo.getInstance().operatorType);
                        object.put("osType", 1);
                        object.put("osv", Build.VERSION.RELEASE);
                        object.put("requestId", requestId);
                        // Passing this as the callback makes a failed post re-enter onFail, which resends it once.
                        client.postAsync("api/ad/sdkreport" + query, object.toString(), this);
                    } catch (Exception e) {
                        // Any exception from hashing, building the JSON or starting the post lands
                        // here. If it happens on the resend, resent is already true, so the nested
                        // onFail returns and the attempts stop.
                        Log.e("ManGoWakeUpSDK", "\u6570\u636e\u51fa\u9519\uff1a" + e);
                        // A build error is sent back through onFail with code 2002, which starts
                        // the whole send again once.
                        onFail(new ErrorMessage(SDKError.ERROR_SDK_ERROR, "\u5185\u90e8\u53c2\u6570\u9519\u8bef"));
                    }
                }

                // The server reply is ignored; a successful post simply ends the report.
                @Override
                public void onSuccess(String result) {

                }
            }.onFail(null);
        }
    }

    /**
     * 下载完成
     */
    public static void reportDownloadFinished(SdkProviderType platform, int sdkId) {
        // Each wrapper below only fixes the action code sent as t; download finished sends 4.
        reportAction(platform, sdkId, 4);
    }

    /**
     * 安装完成
     */
    public static void reportInstallFinished(SdkProviderType platform, int sdkId) {
        // Install finished sends action 6 through the same MANGO filter.
        reportAction(platform, sdkId, 6);
    }

    /**
     * 点击
     */
    public static void reportClick(SdkProviderType platform, int sdkId) {
        // Click sends action 2.
        reportAction(platform, sdkId, 2);
    }

    /**
     * 展示
     */
    public static void reportShow(SdkProviderType platform, int sdkId) {
        // Show sends action 1, the same code reportRequest uses for a request, but it goes to the
        // sdkreport path.
        reportAction(platform, sdkId, 1);
    }

    /**
     * 播放完成
     */
    public static void reportPlayFinished(SdkProviderType platform, int sdkId) {
        // Play finished sends action 8; like every reportAction wrapper, it does nothing for
        // MANGO.
        reportAction(platform, sdkId, 8);
    }

    /**
     * 离开应用
     */
    public static void reportLeftApplication(SdkProviderType platform, int sdkId) {
        // Action 9. The report is fire-and-forget, so callers get no signal whether it reached the
        // server.
        reportAction(platform, sdkId, 9);
    }

    /**
     * Resolves the slot, then reports action 1 with the slot's providerId as platform and its id
     * as sdkId. An unknown posId is silently ignored.
     */
    public static void ReportRequest(String posId) {
        AdSlotConfig config = findSdkByPosId(posId);
        if (config != null) {
            reportRequest(config.providerId, config.id);
        }
    }

    /**
     * Same lookup as above, then action 2 through reportReqSuccess.
     */
    public static void ReportReqSuccess(String posId) {
        AdSlotConfig config = findSdkByPosId(posId);
        if (config != null) {
            reportReqSuccess(config.providerId, config.id);
        }
    }

    /**
     * Same lookup; reason is passed unchanged into the JSON reason field with action 3.
     */
    public static void ReportReqFailure(String posId, String reason) {
        AdSlotConfig config = findSdkByPosId(posId);
        if (config != null) {
            reportReqFailure(config.providerId, config.id, reason);
        }
    }

    /**
     * The numeric shortcuts pass an empty reason for actions 1 and 2; only the failure report
     * carries a caller-supplied reason.
     */
    public static void reportRequest(int platform, int sdkId) {
        reportRequest(platform, sdkId, 1, "");
    }

    public static void reportReqSuccess(int platform, int sdkId) {
        reportRequest(platform, sdkId, 2, "");
    }

    public static void reportReqFailure(int platform, int sdkId, String reason) {
        reportRequest(platform, sdkId, 3, reason);
    }

    /**
     * Unlike reportAction, there is no provider filter here, so every call posts whatever platform
     * value it gets. The body also carries reason and platform.
     */
    public static void reportRequest(int platform, int sdkId, int action, String reason) {
        // onFail 作为发送入口，失败后再次发送
        new ResultCallback() {
            // One requestId per call, shared by the first post and its single resend.
            public final String requestId = UUID.randomUUID().toString();
            private boolean resent;

            @Override
            public void onFail(ErrorMessage error) {
                // A failed send (or build) comes back here with its error and is sent once more, not without end
                if (error != null) {
                    if (resent) {
                        return;
                    }
                    resent = true;
                }
                HttpClient client = AdApi.getInstance();
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    String apiToken = DigestUtil.md5(AppConfig.appId + AppConfig.appKey + currentTimeMillis).toLowerCase();
                    String query = "?appId=" + AppConfig.appId + "&timeStamp=" + currentTimeMillis + "&apiToken=" + apiToken + "&t=" + action;
                    JSONObject object = new JSONObject();
                    object.put("appId", AppConfig.appId);
                    object.put("sdkId", sdkId);
                    object.put("androidId", DeviceInfo.getInstance().androidId);
                    object.put("connectionType", DeviceInfo.getInstance().networkType);
                    object.put("deviceType", 1);
                    object.put("imei", DeviceInfo.getInstance().getDeviceId());
                    object.put("imsi", DeviceInfo.getInstance().simOperator);
                    object.put("ip", DeviceInfo.getInstance().ipv4Address);
                    object.put("mac", DeviceInfo.getInstance().macAddress);
                    object.put("model", Build.MODEL);
                    object.put("operatorType", DeviceInfo.getInstance().operatorType);
                    object.put("osType", 1);
                    object.put("osv", Build.VERSION.RELEASE);
                    object.put("requestId", requestId);
                    // An empty reason is stored as an empty string. Under org.json, a null reason
                    // removes the key instead of storing it.
                    object.put("reason", reason);
                    object.put("platform", platform);
                    // Passing this as the callback routes failures back into onFail, which
                    // resends once.
                    client.postAsync("api/ad/sdkrequest" + query, object.toString(), this);
                } catch (Exception e) {
                    // Same recovery as in reportAction: a build failure on the resend ends the
                    // attempts because resent is already set.
                    Log.e("ManGoWakeUpSDK", "\u6570\u636e\u51fa\u9519\uff1a" + e);
                    // A build error becomes code 2002 and goes through onFail again once.
                    onFail(new ErrorMessage(SDKError.ERROR_SDK_ERROR, "\u5185\u90e8\u53c2\u6570\u9519\u8bef"));
                }
            }

            // The response body is discarded.
            @Override
            public void onSuccess(String result) {

            }
        }.onFail(null);
    }
}
