/*
 * Extends HttpResult with data as a single nullable OrderBean instead of a nested holder.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class OrderDetailResult : HttpResult() {
    var data: OrderBean? = null
}
