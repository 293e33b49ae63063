/*
 * Response type whose Data carries a total count and a list of team members, each member being an
 * inner TeamBean.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class TeamResult : HttpResult() {

    var data :Data? = null

    inner class Data{

      /**
       * total_num is its own field and is not computed from the size of team_user_list.
       */
      var total_num =0
      var team_user_list :List<TeamBean>? = null
    }

    /**
     * Numeric fields default to 0; role, level name and level image are separate strings beside
     * level and team_role_type.
     */
    inner class TeamBean{

        var   uid =0
        var   nick_name:String? = null
        var   phone:String? = null
        var   header_img:String? = null
        var   level =0
        var   team_role_type =0
        var   create_at:String? = null

        var  role_type_string:String? = null
        var  level_img:String? = null
        var  level_name:String? = null

    }
}
