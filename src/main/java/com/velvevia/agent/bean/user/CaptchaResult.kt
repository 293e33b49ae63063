/*
 * Response type whose nullable Data carries a captcha code and a captcha URL, both nullable
 * strings.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class CaptchaResult:HttpResult() {


    var data: Data? = null

    inner class Data {
        var captcha_code: String? = null
        var captcha_url: String? = null
    }


}
