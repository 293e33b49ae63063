/*
 * Home page statistics response holding three order counts, each 0 by default.
 */
package com.velvevia.agent.bean.home

import com.example.base.bean.HttpResult

/**
 * 首页统计列表
 */
class HomeStatisticsResult : HttpResult() {
    var data: Data? = null
    inner class Data {
        var buy_num:Int = 0 //已完成采购订单数量
        var take_num:Int = 0 //已完成领货建议数量
        var take_delivery_num:Int = 0 //待发货
    }
}
