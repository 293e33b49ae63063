/*
 * Extends HttpResult with a nullable data holder whose nullable list holds OrderBean entries.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class OrderListResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var list: List<OrderBean>? = null
    }
}
