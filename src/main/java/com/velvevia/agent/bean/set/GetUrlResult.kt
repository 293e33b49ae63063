/*
 * Response whose only payload is one string, data.url.
 */
package com.velvevia.agent.bean.set

import com.example.base.bean.HttpResult

class GetUrlResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var url: String? = null
    }
}
