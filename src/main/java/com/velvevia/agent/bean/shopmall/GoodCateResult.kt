/*
 * Extends HttpResult with a nullable data holder whose nullable list holds CateBean entries.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class GoodCateResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var list: List<CateBean>? = null
    }
}
