/*
 * Response whose only payload is the nullable string data.sign.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

//支付宝预支付
class AliPayResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var sign: String? = null
    }
}
