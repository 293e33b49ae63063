/*
 * Extends HttpResult with a nullable data holder whose nullable list holds GoodBean entries.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class GoodCartListResult : HttpResult() {
    var data: Data? = null
    inner class Data{
        var list: List<GoodBean>? = null
    }
}
