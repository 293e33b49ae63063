/*
 * Response body for a pay-info request, whose nested Data holds the order and WeChat Pay signing
 * fields as nullable strings.
 */
package com.velvevia.agent.wxapi

import com.example.base.bean.HttpResult

class PayInfoResult : HttpResult() {

    var data: Data? = null

    /**
     * Its appid, partnerid, prepayid, packageValue, noncestr, timestamp and sign names match the
     * intent extras WXPayEntryActivity reads to build its PayReq.
     */
    class Data {
        var call_token: String? = null
        var out_trade_no: String? = null
        var order_code: String? = null
        var amount: String? = null
        var appid: String? = null
        var noncestr: String? = null
        var packageValue: String? = null
        var partnerid: String? = null
        var prepay_id: String? = null
        var prepayid: String? = null
        var sign: String? = null
        var timestamp: String? = null
        var time_stamp: String? = null
    }
}
