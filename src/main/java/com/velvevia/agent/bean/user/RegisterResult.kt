/*
 * Response type whose nullable Data carries a single nullable token string.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class RegisterResult:HttpResult() {

    var data :Data? = null

    inner class Data{
        var token :String? = null //string    //用户Token

    }
}
