/*
 * Response for recognizing the back of an ID card, with a request id, an url and the issuing
 * authority and validity dates.
 */
package com.velvevia.agent.bean.set

import com.example.base.bean.HttpResult

class IdBackResult : HttpResult() {
    var data: Data? = null
    inner class Data {
        var RequestId: String? = null
        var url: String? = null
        /**
         * This field named Data is typed IDData, so the dates are read at data.Data.BackResult.
         */
        var Data: IDData? = null
    }

    inner class IDData {
        var BackResult: BackRBean? = null
    }

    inner class BackRBean {
        var Issue: String? = null //签发机关
        var StartDate: String? = null //有效期开始
        var EndDate: String? = null //有效期结束
    }
}
