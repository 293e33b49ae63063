/*
 * Response type whose nullable Data gathers an invite code, a QR code link, a nick name and a
 * PosterBean list.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class InviteListResult :HttpResult() {


    var data: Data? = null

    inner class Data {
        //邀请码
        var invite_code: String? = null

        //二维码生的长链接
        var qr_code_url: String? = null
        var nick_name: String? = null

        //海报
        var list_poster: List<PosterBean>? = null
    }
}
