/*
 * Holds one mutable order record: times, amounts and labels are nullable strings, and status and
 * pay codes are Ints defaulting to 0, plus its GoodBean items.
 */
package com.velvevia.agent.bean.shopmall

class OrderBean {
    var order_no: String? = null
    var create_at: String? = null
    var complete_at: String? = null
    var deliver_time: String? = null
    var complete_time: String? = null
    var order_status = 0
    var pay_type = 0
    var pay_type_str: String? = null
    var third_pay_type: String? = null
    var total: String? = null
    var ai_bean_total: String? = null
    var order_status_str: String? = null
    var actual_total: String? = null
    /**
     * order_item is a MutableList, so callers may add, remove or replace items in place.
     */
    var order_item: MutableList<GoodBean>? = null
    var vip_gift_id = 0
    var return_amount: String? = null
    var refund_should_amount: String? = null
    var refund_order_no: String? = null

    //退货库存
    var return_stock: String? = null
}
