/*
 * Response type whose nullable Data carries a single nullable jspay_url string.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class ThirdPayUrlResult : HttpResult() {

     var data :Data? = null

    inner class Data{
        var jspay_url :String? = null
    }
}
