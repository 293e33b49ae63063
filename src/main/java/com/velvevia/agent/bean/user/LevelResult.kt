/*
 * Response whose data, when present, wraps one nullable content string.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

//等级说明
class LevelResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var content: String? = null
    }
}
