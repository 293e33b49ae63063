/*
 * Response type whose nested Data holds a nullable list of AddressBean entries.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class AddressListResult :HttpResult() {

  var data :Data? = null

  inner class Data{
      var user_address_list :List<AddressBean>? = null
  }

}
