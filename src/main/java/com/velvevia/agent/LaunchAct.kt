/*
 * Picks the first screen from values saved through SPUtil: the agreement flag, the first-open flag
 * and the token. The two dialogs pass control back and forth until the user either accepts, which
 * saves the flag, starts the SDKs and moves on, or refuses, which closes the activity.
 */
package com.velvevia.agent

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.base.activity.H5Act
import com.example.base.dialog.AppAgreementDialog
import com.example.base.dialog.RefuseAppAgreementDialog
import com.example.base.utils.SPUtil
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.GuideAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.user.LoginAct
import com.velvevia.agent.base.AppConstant
import com.velvevia.agent.databinding.ActLaunchBinding
import com.velvevia.agent.retrofit.HttpConstant

/**
 * Start screen. Until the agreement is accepted it shows the agreement dialog (refusing it offers
 * to leave the app); then the guide on the first run, the main screen when a token is saved, or
 * the login screen.
 */
class LaunchAct : BaseAct() {

    private lateinit var mBinding: ActLaunchBinding

    override fun loadContentView(): View {
        mBinding = ActLaunchBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // The flag becomes 1 only when ok() saves it, so a fresh install reads the default 0 and
        // gets the dialog.
        if (SPUtil.getInt(this, AppConstant.agreement, 0) == 1) {
            openNext()
        } else {
            showAgreement()
        }
    }

    private fun showAgreement() {
        val dialog = AppAgreementDialog(this)
        dialog.setOkLisenter(object : AppAgreementDialog.onOkLisenter {
            override fun agreement() {
                openWeb(AppConstant.app_service_agreement)
            }

            override fun privatePolicy() {
                openWeb(AppConstant.app_privacy_policy)
            }

            override fun ok() {
                dialog.dismiss()
                // Saved before the SDKs start, so that MyApplication.onCreate starts them itself
                // on later launches.
                SPUtil.setInt(this@LaunchAct, AppConstant.agreement, 1)
                (application as MyApplication).initThirdSdk()
                openNext()
            }

            override fun cancle() {
                // Each dialog is dismissed before the other is shown, so only one is on screen as
                // they alternate.
                dialog.dismiss()
                showRefuse()
            }
        })
        dialog.show()
    }

    private fun showRefuse() {
        val dialog = RefuseAppAgreementDialog(this)
        dialog.setOkLisenter(object : RefuseAppAgreementDialog.onOkLisenter {
            override fun refuse() {
                dialog.dismiss()
                finish()
            }

            override fun agreement() {
                dialog.dismiss()
                showAgreement()
            }
        })
        dialog.show()
    }

    private fun openWeb(path: String) {
        // The path is appended straight to the base URL, with no separator added.
        startActivity(Intent(this, H5Act::class.java).putExtra("web_url", HttpConstant.APP_API_BASE_URL + path))
    }

    private fun openNext() {
        val next = when {
            // The first-open flag defaults to 1, so its absence means a first run, and it is
            // cleared at once so the guide shows only once. This check comes before the token
            // check, so a first run goes to the guide even when a token is saved.
            SPUtil.getInt(this, AppConstant.isFirstOpen, 1) == 1 -> {
                SPUtil.setInt(this, AppConstant.isFirstOpen, 0)
                GuideAct::class.java
            }
            TextUtils.isEmpty(SPUtil.getString(this, "token", "")) -> LoginAct::class.java
            else -> MainActivity::class.java
        }
        startActivity(Intent(this, next))
        // finish keeps the launch screen off the back stack.
        finish()
    }
}
