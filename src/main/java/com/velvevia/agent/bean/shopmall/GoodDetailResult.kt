/*
 * Extends HttpResult with a nullable detail holder of mostly nullable strings, a string list in
 * slider, and nested spec and sku lists.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class GoodDetailResult : HttpResult() {
    var data: Data? = null

    inner class Data {

       var status =0
        var slider: List<String>? = null

        var cover: String? = null

        var goods_name: String? = null
        var goodsCode: String? = null
        var remark: String? = null
        var price_sale: String? = null
        var price_market: String? = null
        var content: String? = null
        var attributeList: String? = null
        /**
         * Each SpeBean carries a group name and its child options, and each SpecificationBean
         * carries one sku row.
         */
        var spec_list: List<SpeBean>? = null
        var sku_list: List<SpecificationBean>? = null
        /**
         * The private setter means code outside Data can read hint but cannot assign it.
         */
        var hint: String? = null
            private set

    }
}
