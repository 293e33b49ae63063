/*
 * Wraps an HttpResult with a nullable data holder whose nullable list holds GoodSpeBean entries.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class AllGoodListResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var list: List<GoodSpeBean>? = null
    }
}
