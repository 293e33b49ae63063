/*
 * Bank card list response; data.bankInfo holds BankInfoBean entries and may be null.
 */
package com.velvevia.agent.bean.set

import com.example.base.bean.HttpResult

//银行卡列表
class BankListResult : HttpResult() {
    var data: Data? = null
    inner class Data {
        var bankInfo:List<BankInfoBean>? = null
    }
}
