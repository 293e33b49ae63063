/*
 * Response type splitting team performance into shop order and cloud order figures, each a
 * nullable bean under Data.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class TeamPerformResult :HttpResult() {


    var data: Data? = null

    inner class Data {
        var shop_order: ShopOrderBean? = null
        var cloud_order: CloudOrderBean? = null
    }

    /**
     * Shop figures hold order and return counts and amounts, all kept as nullable strings.
     */
    inner class ShopOrderBean {
        //订单数量
        var purchase_quantity: String? = null

        //支付总额
        var payment_amount: String? = null

        //退单数量
        var return_quantity: String? = null

        //退单总额
        var return_amount: String? = null
    }

    /**
     * Cloud figures have only a quantity and an amount, also kept as strings.
     */
    inner class CloudOrderBean {
        //订单数量
        var take_quantity: String? = null

        //支付总额
        var take_amount: String? = null
    }
}
