/*
 * Response type whose data is a nullable TeamBean list held directly, with no Data wrapper.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class TeamListResult :HttpResult() {

      var data :List<TeamBean>? = null
}
