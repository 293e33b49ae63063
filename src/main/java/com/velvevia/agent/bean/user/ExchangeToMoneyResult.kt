/*
 * Response type whose nullable Data holds ai_bean_score as a nullable string.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class ExchangeToMoneyResult :HttpResult(){

    var data:Data? = null

    inner class Data{
        var ai_bean_score:String? = null

    }
}
