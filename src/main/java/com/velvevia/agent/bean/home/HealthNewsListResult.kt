/*
 * News list response: data.list holds NewsBean entries, each with an Int id and title, description
 * and image strings.
 */
package com.velvevia.agent.bean.home

import com.example.base.bean.HttpResult

//健康资讯
class HealthNewsListResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var list: List<NewsBean>? = null
    }

    inner class NewsBean {
        var id: Int = 0
        var title: String? = null
        var description: String? = null
        var image: String? = null
    }
}
