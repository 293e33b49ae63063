/*
 * Serializable address record with an integer id, contact name and phone, an integer default flag,
 * detail text and two ship code strings.
 */
package com.velvevia.agent.bean.user

import java.io.Serializable

class AddressBean:Serializable {
    var user_address_id =0
    var name:String?=null
    var phone:String? = null
    var is_default =0
    var address_detail:String? =null
    var ship_code:String? =null   //"110101"
    var ship_code_full:String? =null   //"110101"
}
