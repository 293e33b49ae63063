/*
 * Both fields are read once at construction and stay null when the map is null or lacks the key.
 */
package com.velvevia.agent.wxapi

/**
 * Reads the map that Alipay's PayTask.payV2 returns: resultStatus ("9000" = paid) and result.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
}
