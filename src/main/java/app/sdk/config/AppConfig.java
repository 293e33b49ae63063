package app.sdk.config;

import android.util.SparseArray;

import app.sdk.model.SdkResponse;

import com.pelmebex.wakeupsdk.provider.BaseSdkProvider;

import java.util.HashMap;
import java.util.List;

/**
 * Global state kept as plain statics written without locking. ConfigLoader only adds entries to
 * the sparse array and the map and never removes them.
 */
public class AppConfig {
    /**
     * 是否初始化完成
     */
    public static boolean initialized = false;
    /**
     * 是否允许获取广告
     */
    public static boolean enabled = true;
    /**
     * Set from settings.mode == 1 when a config supplies settings.
     */
    public static boolean debugMode = false;
    /**
     * Default used until a loaded config's settings replace it.
     */
    public static int retryCount = 5;
    public static int refreshInterval;
    /**
     * 应用标识
     */
    public static String appId = "";
    /**
     * 通信秘钥
     */
    public static String appKey = "";
    /**
     * 应用渠道号
     */
    public static String channel = "";
    /**
     * 应用版本
     */
    public static String versionName = "";
    public static int versionCode;
    public static String appName = "";
    public static String packageName = "";
    /**
     * OAID from IdFetcher, kept by DeviceInfo
     */
    public static String cachedId;
    /**
     * Banner close button size in fifths of its layout width; 5 keeps the layout size
     */
    public static float scale = 5f;
    /**
     * 调用方设备唯一id
     */
    public static String deviceId = "";
    /**
     * 调用方token
     */
    public static String token = "";
    /**
     * 按sdk类型保存应用id与key
     */
    public static SparseArray<String[]> sdkNames = new SparseArray<>();
    /**
     * 配置sdk实现类
     */
    public static SparseArray<BaseSdkProvider> providers = new SparseArray<>();
    /**
     * 广告位分组
     */
    public static HashMap<String, List<SdkResponse.ResponseData.AdSlotConfig>> adSlots = new HashMap<>();
}
