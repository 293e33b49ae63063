/*
 * Runs at process start; the agreement flag it reads is the one LaunchAct saves, so in one process
 * the SDKs are started here or by LaunchAct, never both.
 */
package com.velvevia.agent

import com.example.base.BaseApplication
import com.example.base.utils.SPUtil
import com.mob.MobSDK
import com.pelmebex.bidding.ManGoMobi
import com.velvevia.agent.base.AppConstant
import com.velvevia.agent.bean.user.UserInfoBean
import com.velvevia.agent.retrofit.HttpConstant

/**
 * Sets the API address (unless the start or a test has set it already) and starts the third-party
 * SDKs once the user has accepted the agreement; LaunchAct starts them on acceptance otherwise.
 */
class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // The elvis keeps an address that is already set and falls back to PRO_BASE_URL only when
        // it is null.
        HttpConstant.APP_API_BASE_URL = HttpConstant.APP_API_BASE_URL ?: HttpConstant.PRO_BASE_URL
        if (SPUtil.getInt(this, AppConstant.agreement, 0) == 1) {
            initThirdSdk()
        }
    }

    override fun initThirdSdk() {
        MobSDK.init(this)
        ManGoMobi.getInstance().init(this, "YOUR_MG_APP_ID")
    }

    companion object {
        /**
         * The signed-in user, loaded by the mine and settings screens; null after logout.
         */
        @JvmField
        var userInfoBean: UserInfoBean? = null

        fun getUserInfoBean(): UserInfoBean? = userInfoBean

        fun setUserInfoBean(bean: UserInfoBean?) {
            userInfoBean = bean
        }
    }
}
