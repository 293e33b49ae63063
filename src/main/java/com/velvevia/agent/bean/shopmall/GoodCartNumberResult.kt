/*
 * Extends HttpResult with a nullable data holder carrying two Int counts, each defaulting to 0.
 */
package com.velvevia.agent.bean.shopmall

import com.example.base.bean.HttpResult

class GoodCartNumberResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var mall_cart_count = 0 //积分购物车商品数量

        var cloud_cart_count =
            0 //云仓购物车商品数量
    }
}
