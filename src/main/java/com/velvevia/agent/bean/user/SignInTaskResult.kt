/*
 * Response carrying a nullable list of TaskBean entries; is_count is visible from Java both as a
 * plain field and through the is_count() function.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

//任务列表
class SignInTaskResult : HttpResult() {
    var data: List<TaskBean>? = null

    inner class TaskBean {
        var id: Int = 0
        var name: String? = null
        var description: String? = null
        @JvmField
        var is_count: Int = 0 //已完成次数
        var can_count: Int = 0
        fun is_count(): Int = is_count
    }
}
