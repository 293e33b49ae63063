/*
 * Response model for a logistics query, extending HttpResult; data holds the receiver's name,
 * phone and address, the order status, carrier details and the LogisticBean trace list.
 */
package com.velvevia.agent.bean.cloud

import com.example.base.bean.HttpResult
import com.velvevia.agent.bean.address.LogisticBean

class LogisticsResult : HttpResult() {
    var data: Data? = null
    /**
     * Data is an inner class, so each instance keeps a reference to an outer LogisticsResult.
     */
    inner class Data {
        /**
         * code and state_str are val, so Kotlin code cannot assign them; they stay null unless
         * filled reflectively.
         */
        val code: String? = null
        val state_str: String? = null

        var delivery_name: String? = null //收货人姓名
        var delivery_phone: String? = null //收货人手机
        var delivery_province: String? = null //收货人省份
        var delivery_city: String? = null //收货人城市
        var delivery_district: String? = null //收货人区县
        var delivery_address: String? = null //收货人详细地址
        var order_status: Int = 0 //订单状态
        var order_status_str: String? = null //订单状态描述
        var plat: String? = null //物流公司
        var tel: String? = null //物流公司电话
        var logo: String? = null //物流公司logo
        var receive_time: String? = null //到货时间
        //物流轨迹
        var trace_list: List<LogisticBean>? = null
    }
}
