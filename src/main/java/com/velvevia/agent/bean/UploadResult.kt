/*
 * Upload response whose data.url is the stored image's address.
 */
package com.velvevia.agent.bean

import com.example.base.bean.HttpResult

//图片上传
class UploadResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var url: String? = null
    }
}
