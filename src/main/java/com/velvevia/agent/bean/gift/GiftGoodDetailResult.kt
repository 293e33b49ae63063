/*
 * Gift detail response: slider is a list of strings, status is an Int defaulting to 0, and the
 * price and counts are strings.
 */
package com.velvevia.agent.bean.gift

import com.example.base.bean.HttpResult

//赠品详情
class GiftGoodDetailResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var gift_price: String? = null
        var goods_name: String? = null
        var slider: List<String>? = null
        var content: String? = null
        var status: Int = 0
        var gift_count: String? = null
        var gift_total: String? = null
    }
}
