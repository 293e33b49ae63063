/*
 * Response type whose TokenBean holds a user token and a team role type that defaults to 1.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class LoginResult:HttpResult() {

    var data :TokenBean? = null

    inner class TokenBean{
        var user_token:String? = null
        var team_role_type = 1// 团队角色；1A商；2B商
    }
}
