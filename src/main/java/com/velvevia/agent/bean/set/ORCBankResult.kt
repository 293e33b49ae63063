/*
 * Bank card recognition response with a request id, an url, and the card number, validity date and
 * issuing bank.
 */
package com.velvevia.agent.bean.set

import com.example.base.bean.HttpResult

class ORCBankResult : HttpResult() {
    var data: Data? = null
    inner class Data {
        var RequestId: String? = null
        var url: String? = null
        /**
         * Here IDData holds the card fields directly, one level shallower than the ID card
         * results.
         */
        var Data: IDData? = null
    }

    inner class IDData {
        var CardNumber: String? = null //银行卡号
        var ValidDate: String? = null //有效期
        var BankName: String? = null //发卡行
    }
}
