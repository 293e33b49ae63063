/*
 * Builds and sends an ad-list request to the ad server as one JSON POST. requestAdList signs the
 * query string with a timestamped MD5 token. It assembles nested appInfo, impInfo, deviceInfo,
 * networkInfo and geoInfo objects from static configuration and the device-info singleton. The
 * finished body goes to the inherited postAsync, which reports back through the handler of this
 * instance. If any exception is thrown while the body is being built, the failure callback runs at
 * once on the calling thread and no request is sent.
 */
package app.api;

import app.common.support.util.DigestUtil;
import app.sdk.config.AppConfig;
import app.api.http.HttpClient;
import app.device.DeviceInfo;
import app.net.callback.ResultCallback;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.utils.TaobaoUtils;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdApi extends HttpClient {
    /**
     * Holds the lazily created singleton. It is volatile so that the double-checked lock in
     * getInstance publishes a fully constructed object to other threads.
     */
    public static volatile AdApi instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance. HttpClient creates a Handler when it is constructed, so the first call
     * must come from a thread that has a Looper.
     */
    public static AdApi getInstance() {
        if (instance == null) {
            synchronized (AdApi.class) {
                if (instance == null) {
                    instance = new AdApi();
                }
            }
        }
        return instance;
    }

    public void requestAdList(String posId, int adType, ResultCallback callback) {
        try {
            long ts = System.currentTimeMillis();
            // The token is the lowercase MD5 of appId, appKey and the timestamp joined as text.
            // For example, appId "a1", appKey "k9" and ts 1000 give the input string "a1k91000".
            // The same ts value is sent as timeStamp.
            String apiToken = DigestUtil.md5(AppConfig.appId + AppConfig.appKey + ts).toLowerCase();
            StringBuilder builder = new StringBuilder();
            // The query starts with "?" because postAsync appends the endpoint and this string to
            // baseUrl unchanged. The three pairs are separated by "&", with none trailing.
            builder.append("?");
            builder.append("appId=").append(AppConfig.appId).append("&");
            builder.append("timeStamp=").append(ts).append("&");
            builder.append("apiToken=").append(apiToken);
            JSONObject obj = new JSONObject();
            obj.put("sdkVersion", "1.0.15");
            obj.put("protocolVersion", "1.0");
            obj.put("adType", adType);
            JSONObject appInfoObj = new JSONObject();
            appInfoObj.put("appId", AppConfig.appId);
            appInfoObj.put("name", AppConfig.appName);
            appInfoObj.put("packageName", AppConfig.packageName);
            appInfoObj.put("version", AppConfig.versionName);
            appInfoObj.put("versionCode", AppConfig.versionCode);
            obj.put("appInfo", appInfoObj);
            JSONArray posArray = new JSONArray();
            JSONObject impObj = new JSONObject();
            // Each call asks for a single impression slot with one ad, at the fixed 1280 by 1920
            // size, whatever the posId.
            impObj.put("adNum", 1);
            impObj.put("posId", posId);
            impObj.put("width", 1280);
            impObj.put("height", 1920);
            posArray.put(impObj);
            obj.put("impInfo", posArray);
            JSONObject deviceObj = new JSONObject();
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            String oaid;
            // If AppConfig.cachedId is empty, the Android ID is used, or a new random UUID if that
            // is also empty. The chosen value is stored in shared preferences under "OA_ID". This
            // method reads only AppConfig.cachedId, never the stored preference, so while both IDs
            // stay empty each call creates and stores a new UUID.
            if (TextUtils.isEmpty(AppConfig.cachedId)) {
                // No configured OAID: fall back to the Android ID or a random UUID and store it
                if (TextUtils.isEmpty(deviceInfo.androidId)) {
                    oaid = UUID.randomUUID().toString();
                } else {
                    oaid = deviceInfo.androidId;
                }
                // apply writes the preference asynchronously, so building the request does not
                // wait on disk.
                deviceInfo.context.getSharedPreferences("ManGo", 0).edit().putString("OA_ID", oaid).apply();
            } else {
                oaid = AppConfig.cachedId;
            }
            deviceObj.put("oaid", oaid);
            // The device ID is sent both raw and as an MD5 digest. The Android ID and MAC address
            // below are paired with MD5 digests in the same way.
            String deviceId2 = DeviceInfo.getInstance().getDeviceId();
            deviceObj.put("imei", deviceId2);
            deviceObj.put("imeiMd5", DigestUtil.md5(deviceId2));
            deviceObj.put("osType", 1);
            deviceObj.put("osv", Build.VERSION.RELEASE);
            deviceObj.put("osc", Build.VERSION.SDK_INT);
            deviceObj.put("screenType", DeviceInfo.getInstance().orientation);
            deviceObj.put("dpi", DeviceInfo.getInstance().densityDpi);
            deviceObj.put("dip", DeviceInfo.getInstance().density);
            deviceObj.put("serialno", DeviceInfo.getInstance().serial);
            deviceObj.put("manufacture", Build.MANUFACTURER);
            deviceObj.put("model", Build.MODEL);
            deviceObj.put("brand", Build.BRAND);
            deviceObj.put("deviceType", 1);
            deviceObj.put("screenSize", DeviceInfo.getInstance().screenInches);
            deviceObj.put("imsi", DeviceInfo.getInstance().simOperator);
            deviceObj.put("language", DeviceInfo.getInstance().locale);
            deviceObj.put("appPackageName", DeviceInfo.getInstance().getAppPackageName());
            deviceObj.put("screenWidth", DeviceInfo.getInstance().screenWidth);
            deviceObj.put("screenHeight", DeviceInfo.getInstance().screenHeight);
            deviceObj.put("androidId", DeviceInfo.getInstance().androidId);
            deviceObj.put("androidIdMd5", DigestUtil.md5(DeviceInfo.getInstance().androidId));
            deviceObj.put("incremental", DeviceInfo.getInstance().incremental);
            deviceObj.put("iccid", DeviceInfo.getInstance().simSerial);
            deviceObj.put("screenBrightness", DeviceInfo.getInstance().screenBrightness);
            // Fixed values are sent where nothing is gathered: angle 0 here, an empty referrer,
            // and zero coordinates with an empty address in geoInfo.
            deviceObj.put("angle", 0);
            deviceObj.put("hardware", Build.HARDWARE);
            deviceObj.put("battery", DeviceInfo.getInstance().batteryLevel);
            deviceObj.put("appStoreVersion", DeviceInfo.getInstance().appStoreVersion);
            deviceObj.put("romVersion", Build.VERSION.RELEASE);
            deviceObj.put("bootMark", TaobaoUtils.nGetBoot());
            deviceObj.put("updateMark", TaobaoUtils.nGetUpdate());
            obj.put("deviceInfo", deviceObj);
            JSONObject netObj = new JSONObject();
            netObj.put("ip", DeviceInfo.getInstance().ipv4Address);
            netObj.put("ip6", DeviceInfo.getInstance().ipv6Address);
            netObj.put("mac", DeviceInfo.getInstance().macAddress);
            netObj.put("macMd5", DigestUtil.md5(DeviceInfo.getInstance().macAddress));
            netObj.put("connectionType", DeviceInfo.getInstance().networkType);
            netObj.put("operatorType", DeviceInfo.getInstance().operatorType);
            netObj.put("mno", DeviceInfo.getInstance().simOperatorCode);
            netObj.put("bssid", DeviceInfo.getInstance().bssid);
            netObj.put("ssid", DeviceInfo.getInstance().ssid);
            netObj.put("infoLA", DeviceInfo.getInstance().locationAreaCode);
            netObj.put("infoCI", DeviceInfo.getInstance().cellId);
            netObj.put("userAgent", DeviceInfo.getInstance().userAgent);
            netObj.put("reffer", "");
            obj.put("networkInfo", netObj);
            JSONObject geoObj = new JSONObject();
            geoObj.put("coordinateType", 1);
            geoObj.put("latitude", 0);
            geoObj.put("longitude", 0);
            geoObj.put("address", "");
            obj.put("geoInfo", geoObj);
            // The network call runs off the calling thread inside postAsync, so this method
            // returns at once. Both success and failure then arrive through callback on the
            // handler's thread.
            postAsync("api/ad/list" + builder.toString(), obj.toString(), callback);
        } catch (Exception e) {
            // Reached for JSON errors or any exception while reading configuration or device
            // fields. The error is logged and reported synchronously as an internal SDK error, and
            // nothing is posted.
            Log.e("ManGoWakeUpSDK", "数据出错：" + e);
            callback.onFail(new ErrorMessage(SDKError.ERROR_SDK_ERROR, "内部参数错误"));
        }
    }
}
