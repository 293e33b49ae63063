/*
 * Extends HttpResult with a nullable holder of six nullable strings whose names match the
 * parameters of a WeChat Pay app payment request.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class WechatPayResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var appid: String? = null
        var noncestr: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var sign: String? = null
        var timestamp: String? = null
    }
}
