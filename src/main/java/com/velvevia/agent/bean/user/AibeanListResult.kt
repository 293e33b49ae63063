/*
 * List response of AiBean entries, whose remark, create_at, score and after_score are all nullable
 * strings.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

//AI豆记录
class AibeanListResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var list: List<AiBean>? = null
    }

    inner class AiBean {
        var remark: String? = null
        var create_at: String? = null
        var score: String? = null
        var after_score: String? = null
    }
}
