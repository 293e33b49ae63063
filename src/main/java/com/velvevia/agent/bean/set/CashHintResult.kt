/*
 * Response carrying one string, data.info, alongside the usual HttpResult fields.
 */
package com.velvevia.agent.bean.set

import com.example.base.bean.HttpResult

//提现说明
class CashHintResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var info: String? = null
    }
}
