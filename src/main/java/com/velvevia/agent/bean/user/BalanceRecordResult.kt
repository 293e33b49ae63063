/*
 * Same shape as the AI bean list, and its entry class is also named AiBean, but its entries carry
 * balance and after_balance.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

//余额记录
class BalanceRecordResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var list: List<AiBean>? = null
    }

    inner class AiBean {
        var remark: String? = null
        var create_at: String? = null
        var balance: String? = null
        var after_balance: String? = null
    }
}
