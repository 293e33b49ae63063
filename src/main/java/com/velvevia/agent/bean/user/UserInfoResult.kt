/*
 * Response whose optional data wraps one nullable user_info value.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class UserInfoResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var user_info: UserInfoBean? = null
    }
}
