/*
 * Extends HttpResult with a nullable data holder carrying one nullable order_no string.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class CreateOrderResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var order_no: String? = null
    }
}
