/*
 * Response type whose Data pairs a LevelBean list with a User record, with both fields nullable.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class LevelListResult :HttpResult() {


    var data: Data? = null

    inner class Data {
        var level_info: List<LevelBean>? = null
        var user: User? = null

    }

    /**
     * User is inner to the result rather than to Data, so each User needs a LevelListResult
     * instance.
     */
    inner class User {
        var level: Int = 0
        var is_buy: Int = 0//是否购买;已购买为1未购买为0
        var use_money: Double = 0.0   //已购买金额
    }
}
