/*
 * Response type whose Data holds two integer counts, purchase and surplus, each defaulting to 0.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class TeamReportTopResult : HttpResult() {

    var data :Data? = null

    inner class   Data{
        var purchase_quantity = 0
        var surplus_quantity = 0
    }
}
