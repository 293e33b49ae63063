/*
 * Holds one mutable, Serializable goods entry: prices and text are nullable strings, while amounts
 * and stock counts are non-null Ints.
 */
package com.velvevia.agent.bean.shopmall

import java.io.Serializable

class GoodBean : Serializable {
    var goods_code: String? = null
    var goods_sku: String? = null
    var goods_name: String? = null
    var gift_name: String? = null
    var cover: String? = null
    var goods_spec: String? = null
    var price_market: String? = null
    var price_sale: String? = null
    var amount = 0
    var goods_price: String? = null
    var goods_amount = 0
    var item_id = 0
    var used_stock = 0 //已经使用的库存

    var surplus_stocks = 0 //剩余可使用库存

    var can_return_count = 0 //可退库存

    var min_take_num = 0 //最少提货数量

    var min_buy_num = 0 //最小购买数量

    var take_stock = 0

    /**
     * status starts at 1, while every other Int field here starts at 0.
     */
    var status = 1


    /**
     * isSelect starts false and can be toggled freely.
     */
    var isSelect = false

    var return_stock = 0
}
