/*
 * Extends HttpResult with a nullable holder describing one item offered for return.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class ReturnGoodsResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var order_no: String? = null
        /**
         * item_id is a String here, while GoodBean keeps item_id as an Int.
         */
        var item_id: String? = null
        var cover: String? = null
        var goods_name: String? = null
        var goods_spec: String? = null
        var pay_type = 0

        var single_paid: String? = null //单价

        var single_aibean = 0

        var can_return_count = 0 //可退使用库存


    }
}
