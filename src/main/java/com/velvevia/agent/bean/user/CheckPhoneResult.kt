/*
 * Response type whose nullable Data carries two nullable token strings, find_token and
 * find_trade_token.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class CheckPhoneResult:HttpResult() {

      var data:Data? = null

      inner class   Data{
          var find_token :String? = null
          var find_trade_token :String? = null
      }
}
