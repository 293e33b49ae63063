/*
 * Holds the base URLs, and APP_API_BASE_URL must be set before RetrofitCreator is first used.
 */
package com.velvevia.agent.retrofit

object HttpConstant {
    /**
     * 正式服
     */
    const val PRO_BASE_URL = "https://agent.prod-host.example"

    /**
     * 测试服
     */
    const val TEST_BASE_URL = "https://tagent.test-host.example"

    var APP_API_BASE_URL: String? = null
}
