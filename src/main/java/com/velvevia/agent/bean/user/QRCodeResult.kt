/*
 * Response type nesting InviteInfo, with an invite code and a QR code link, inside Data; each
 * level may be null.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class QRCodeResult:HttpResult() {


    var data :Data? = null

    inner class Data{
        var invite_info :InviteInfo? = null
    }

    inner class InviteInfo{
        //邀请码
        var invite_code:String? = null
        //二维码生的长链接
        var qr_code_url:String? = null

    }
}
