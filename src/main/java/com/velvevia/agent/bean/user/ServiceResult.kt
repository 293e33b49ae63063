/*
 * Response whose optional data carries a single nullable url string.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

//客服
class ServiceResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var url: String? = null
    }
}
