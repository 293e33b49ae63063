/*
 * Defines the numeric error codes and fixed message texts that describe failures of setup,
 * parsing, ad calls, requests and ad providers. Codes 1000 to 1010 cover parameter, data and call
 * errors, and 2000 to 2003 cover request, SDK and provider errors. Several codes share one number
 * across more than one text, so the text is what tells those cases apart.
 */
package com.pelmebex.wakeupsdk.open.error;

/**
 * Holds only static constants and no state; each int code names one kind of failure, and each
 * String is a message text that can go with it.
 */
public class SDKError {
    // 参数错误
    public static final int ERROR_CONTEXT_NULL = 1000;
    public static final String ERROR_CONTEXT_NULL_TEXT = "Context为空";
    public static final int ERROR_APP_ID_NULL = 1001;
    public static final String ERROR_APP_ID_NULL_TEXT = "APP_ID为空";
    public static final int ERROR_APP_KEY_NULL = 1002;
    public static final String ERROR_APP_KEY_NULL_TEXT = "APP_KEY为空";
    public static final int ERROR_POSITION_CONTEXT_NULL = 1003;
    public static final String ERROR_POSITION_CONTEXT_NULL_TEXT = "广告位的Context不能为空";
    public static final int ERROR_POSITION_ID_NULL = 1004;
    /**
     * Both texts report code 1004, so only the text separates a missing position ID from a wrong
     * one.
     */
    public static final String ERROR_POSITION_ID_NULL_TEXT1 = "广告位ID为空";
    public static final String ERROR_POSITION_ID_NULL_TEXT2 = "广告位ID错误";

    // 数据错误
    public static final int ERROR_BEAN_NULL = 1005;
    /**
     * Seven texts share code 1005, one for each part of a parsed result that can come back empty
     * or wrong, such as the bean, the ad list, the model, the info, the feature, the config and
     * the SDK list.
     */
    public static final String ERROR_BEAN_NULL_TEXT_1 = "解析BEAN为空";
    public static final String ERROR_BEAN_NULL_TEXT_2 = "解析无广告";
    public static final String ERROR_BEAN_NULL_TEXT_3 = "解析MODEL为空";
    public static final String ERROR_BEAN_NULL_TEXT_4 = "解析INFO为空";
    public static final String ERROR_BEAN_NULL_TEXT_5 = "解析FEATURE为空";
    public static final String ERROR_BEAN_NULL_TEXT_6 = "解析配置错误";
    public static final String ERROR_BEAN_NULL_TEXT_7 = "解析SDKS为空";
    public static final int ERROR_NOT_ACTIVITY = 1006;
    public static final String ERROR_NOT_ACTIVITY_TEXT = "无目标页面";
    public static final int ERROR_PARAM_NULL = 1007;
    public static final String ERROR_PARAM_NULL_TEXT_1 = "视频地址为空";

    // 调用错误
    public static final int ERROR_NOT_INIT = 1008;
    public static final String ERROR_NOT_INIT_TEXT = "请先初始化再调用广告";
    public static final int ERROR_VIDEO_ERROR = 1009;
    public static final String ERROR_VIDEO_ERROR_TEXT = "视频播放错误";
    public static final int ERROR_IMAGE_ERROR = 1010;
    /**
     * Code 1010 has one text for each ad form whose material can fail to load: splash, banner and
     * interstitial.
     */
    public static final String ERROR_IMAGE_ERROR_TEXT1 = "开屏素材加载失败";
    public static final String ERROR_IMAGE_ERROR_TEXT2 = "Banner素材加载失败";
    public static final String ERROR_IMAGE_ERROR_TEXT3 = "插屏素材加载失败";

    // 请求错误
    public static final int ERROR_SERVER_ERROR = 2000;
    public static final int ERROR_DATA_ERROR = 2001;

    // SDK错误
    public static final int ERROR_SDK_ERROR = 2002;
    public static final String ERROR_SDK_ERROR_TEXT = "内部参数错误";

    // 提供商错误
    public static final int ERROR_PROVIDER_ERROR = 2003;
    /**
     * All four texts report code 2003: the provider library is not included, the provider lacks
     * this ad type, every provider failed, or the provider is not supported.
     */
    public static final String ERROR_PROVIDER_ERROR_TEXT1 = "未导入供应商SDK库";
    public static final String ERROR_PROVIDER_ERROR_TEXT2 = "供应商SDK未提供此类型广告";
    public static final String ERROR_PROVIDER_ERROR_TEXT3 = "所有供应商广告获取失败";
    public static final String ERROR_PROVIDER_ERROR_TEXT4 = "不支持的供应商";

}
