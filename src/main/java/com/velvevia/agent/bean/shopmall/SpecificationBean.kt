/*
 * Holds one sku row; goods_sku, goods_spec, price_sale and saleStock have private setters, so only
 * this class can assign them.
 */
package com.velvevia.agent.bean.shopmall

class SpecificationBean {
    var goods_sku: String? = null
        private set
    var goods_spec: String? = null
        private set
    var price_sale: String? = null
        private set
    var saleStock = 0
        private set
    var specImageUrl: String? = null
    var min_buy_num = 0
    var min_take_num = 0
    var surplus_stocks = 0
}
