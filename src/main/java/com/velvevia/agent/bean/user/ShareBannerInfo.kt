/*
 * Banner item implementing BaseBannerInfo; imgUrl is handed back as the banner source, and type
 * defaults to 0.
 */
package com.velvevia.agent.bean.user

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * Function : 传递过来的view,必须实现BaseBannerInfo
 * 主要用法:getXBannerTitle实现标题轮素显示
 */
class ShareBannerInfo : BaseBannerInfo {
    var imgUrl: String? = null
    var type = 0 //1圈子,2新闻

    override fun getXBannerUrl(): Any {
        // The !! assertion throws NullPointerException if imgUrl was never set.
        return imgUrl!!
    }

    override fun getXBannerTitle(): String {
        return ""
    }

}
