/*
 * Holds shared string constants: two key names meant for preference storage, and two WebView paths
 * for the registration agreement and privacy policy pages.
 */
package com.velvevia.agent.base

/**
 * The two key fields are var, so other code can reassign them at runtime, while the two WebView
 * paths are compile-time const values.
 */
object AppConstant {


    /*====================================================================================
     *          =====sharedPreferences名称常量=====
     *==================================================================================*/
    /**
     * 记录是否第一次打开应用
     */
    var isFirstOpen :String = "isFirstOpen"


    /**
     * 记录是否已同意相关协议
     */
    var agreement :String = "agreement"


    //=====================================webview==============================================
    /**
     * WebView模块
     * 注册协议
     */
    const val app_service_agreement = "/agent/agreement/register"
    /**
     * WebView模块
     * 隐私政策
     */
    const val app_privacy_policy = "/agent/agreement/privacy"

    //=====================================webview==============================================
}
