/*
 * Response whose data pairs a reward list of TaskBean entries with an Infos object; the Int fields
 * default to 0 and isSelect to false.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

//签到记录
class SignInInfoResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var reward: List<TaskBean>? = null
        var infos: Infos? = null
    }

    inner class Infos {
        var day: Int = 0 //连续签到天数
        var top: Int = 0
    }

    inner class TaskBean {
        var day: Int = 0
        var num: Int = 0
        var isSelect: Boolean = false
    }
}
