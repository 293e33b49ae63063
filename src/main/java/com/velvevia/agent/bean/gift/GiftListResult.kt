/*
 * Response model for a gift list: the nullable data wraps a list of GiftGoodBean items, each tied
 * to a goods item and carrying a selection flag.
 */
package com.velvevia.agent.bean.gift

import com.example.base.bean.HttpResult

class GiftListResult : HttpResult() {
    var data: Data? = null
    inner class Data {
        val list:List<GiftGoodBean>? = null
    }

    inner class GiftGoodBean {
        var id:Int = 0
        var goods_name:String? = null
        var goods_spec:String? = null
        var gift_name:String? = null
        var gift_count:String? = null
        var gift_total:String? = null
        var gift_price:String? = null
        var sort:Int = 0
        var status:Int = 0
        var goods_sku:String? = null
        var goods_code:String? = null
        var gift_type:Int? = null
        var cover:String? = null
        /**
         * JvmField exposes is_select as a plain Java field with no generated getter or setter, so
         * set_select supplies a setter-style method; items start unselected.
         */
        @JvmField var is_select:Boolean = false
        fun set_select(select: Boolean) { is_select = select }
    }
}
