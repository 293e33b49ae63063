/*
 * Response whose optional data holds two Ints, integral and top, both defaulting to 0.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

//签到
class SignInResult : HttpResult() {
    var data: Data? = null

    inner class Data {
        var integral: Int = 0
        var top: Int = 0
    }
}
