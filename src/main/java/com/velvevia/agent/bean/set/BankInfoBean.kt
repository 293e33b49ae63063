/*
 * Bank card fields, Serializable so an instance can be put in an Intent or a Bundle.
 */
package com.velvevia.agent.bean.set

import java.io.Serializable

class BankInfoBean : Serializable {
    var username: String? = null
    var bank_name: String? = null
    var bank_branch: String? = null
    var bank_number: String? = null
    var imgUrl: String? = null
}
