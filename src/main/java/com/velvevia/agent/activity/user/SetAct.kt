/*
 * Settings screen for the logged-in user, built from the shared MyApplication.userInfoBean, which
 * must be non-null whenever its rows are filled or clicked. initView wires each row to another
 * screen. Three of them use request codes 1 to 3, which onActivityResult handles only when the
 * result code is 100. Two dialogs lead out of the session: a server-side cancellation through
 * logout, and a purely local exit through login_exits. Both end in exits, which clears the stored
 * login keys and the cached user and then opens LoginAct.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.dialog.ExitDialog
import com.example.base.dialog.LogoutDialog
import com.example.base.manager.ActivityCollector
import com.example.base.utils.AppUtil
import com.example.base.utils.MyLog
import com.example.base.utils.SPUtil
import com.example.base.utils.StringUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.set.BankListAct
import com.velvevia.agent.activity.set.IdentityAuthenticationAct
import com.velvevia.agent.bean.user.UserInfoBean
import com.velvevia.agent.bean.user.UserInfoResult
import com.velvevia.agent.databinding.ActSetBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class SetAct : BaseAct() {
    private lateinit var mBinding: ActSetBinding

    override fun loadContentView(): View {
        mBinding = ActSetBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title bar's right button opens the cancellation dialog, and confirming it calls
        // logout, which asks the server first.
        mBinding.titleView.setRightTextBtn({ showdialog1() }, "注销")

        mBinding.IVName.setOnClickListener {
            // Request code 1 hands the currently shown name to EditNameAct under "name". The
            // edited value comes back under "name_str".
            val intent = Intent(this, EditNameAct::class.java);
            intent.putExtra("name", mBinding.IVName.rightText);
            startActivityForResult(intent, 1)
        }

        mBinding.IVAuthentication.setOnClickListener {
            // Only users with verify == 0 are sent to authentication; for any other value a tap
            // does nothing.
            if (MyApplication.userInfoBean!!.verify==0)
                startActivity(Intent(this, IdentityAuthenticationAct::class.java))
        }

        mBinding.IVBankCard.setOnClickListener {
            // Bank cards are gated on verification: with verify == 0 a toast is shown instead of
            // opening BankListAct.
            if (MyApplication.userInfoBean!!.verify==0){
                StyleToastView.showToastShort("请先去实名认证")
            }else{
                startActivity(Intent(this, BankListAct::class.java))
            }
        }

        mBinding.IVAddress.setOnClickListener {
            startActivity(Intent(this, AddressListAct::class.java))
        }

        mBinding.IVLoginPsd.setOnClickListener { startActivity(Intent(this, ResetPsdAct::class.java)) }
        mBinding.IVDealPsd.setOnClickListener { startActivity(Intent(this, CheckDealPsdAct::class.java)) }
        mBinding.IVSuperior.setOnClickListener {
            // For request code 2 no extra is read back. onActivityResult refetches user info
            // instead, so the superior row reflects server data.
            startActivityForResult(Intent(this, EditSuperiorAct::class.java), 2)
        }
        mBinding.IVTeamName.setOnClickListener {
            // Request code 3; the chosen team name returns in "name_str".
            intent = Intent(this, TeamListAct::class.java);
            startActivityForResult(intent, 3);
        }

        mBinding.run { btnExits.setOnClickListener { showdialog() } }
    }

    override fun initData() {
        mBinding.IVVersion.setRightText("V" + AppUtil.getVersionName(this))
        // The phone is masked by StringUtil.hidePhone before display, and it must be non-null as
        // well as the bean.
        mBinding.IVAccount.setRightText(StringUtil.hidePhone(MyApplication.userInfoBean!!.phone!!))
        mBinding.IVName.setRightText(MyApplication.userInfoBean!!.nick_name)
        judgeIdStatus()
        // rec_name and rec_phone are joined with no separator, and dealData repeats the same
        // expression. A null part is rendered as the text "null" by Kotlin's nullable string
        // concatenation.
        mBinding.IVSuperior.setRightText(
            MyApplication.userInfoBean!!.rec_name + MyApplication.userInfoBean!!.rec_phone
        )
        mBinding.run { IVTeamName.setRightText(MyApplication.userInfoBean!!.team_name) }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs again when the user comes back to this screen. It reads only the cached bean, so
        // the label changes only if something replaced MyApplication.userInfoBean meanwhile.
        judgeIdStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyLog.d("SetAct onDestroy()")
    }

    /**
     * Reached from onActivityResult for request code 2; the fetched user_info replaces the cached
     * bean in dealData.
     */
    fun getData() {
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().user_info()!!,
            object : ResponseCallback<UserInfoResult>() {

                override fun onSuccess(result: UserInfoResult?) {
                    dismissLoadingDialog()
                    dealData(result!!.data!!.user_info)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    private fun dealData(userInfo: UserInfoBean?) {
        // This replaces the global cached user, so every later reader of
        // MyApplication.userInfoBean gets the fresh copy. Only the superior row is redrawn here.
        MyApplication.userInfoBean = userInfo;
        mBinding.IVSuperior.setRightText(
            MyApplication.userInfoBean!!.rec_name + MyApplication.userInfoBean!!.rec_phone
        )
    }

    //判断实名认证
    private fun judgeIdStatus() {
        // verify == 0 counts as unverified. Any other value shows the verified label and hides the
        // row's right image.
        mBinding.IVAuthentication.setRightText(if (MyApplication.userInfoBean!!.verify == 0) "未认证" else "已认证")
        mBinding.IVAuthentication.setRightImageShow(MyApplication.userInfoBean!!.verify == 0)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch also needs result code 100, so any other result code leaves the rows
        // unchanged.
        if (requestCode == 1 && resultCode == 100) {
            mBinding.IVName.setRightText(data!!.getStringExtra("name_str"));
        } else if (requestCode == 2 && resultCode == 100) {
            getData()
        } else if (requestCode == 3 && resultCode == 100) {
            mBinding.IVTeamName.setRightText(data!!.getStringExtra("name_str"));
        }
    }

    //注销
    fun showdialog1() {
        val dialog = LogoutDialog(this)
        dialog.setOkLisenter(object : LogoutDialog.onOkLisenter {
            override fun OK() {
                logout()
            }
        })
        dialog.show()
    }

    //登录用户退出
    fun showdialog() {
        val dialog = ExitDialog(this)
        dialog.setMessage("是否退出？", "确定", "取消")
        dialog.setOkLisenter(object : ExitDialog.onOkLisenter {
            override fun OK() {
                login_exits()
            }
        })
        dialog.show()
    }

    //登录用户注销
    fun logout() {
        showLoadingDialog()
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().logout()!!,
            object : ResponseCallback<HttpResult>() {

                override fun onSuccess(result: HttpResult?) {
                    dismissLoadingDialog()
                    // Local state is cleared only after the server accepts the request. On failure
                    // the user stays logged in and sees the message.
                    exits()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    //已登录用户退出
    fun login_exits() {
        showLoadingDialog()
        // The local exit makes no network call; the loading dialog stays up for 1500 ms before
        // exits runs.
        Handler().postDelayed({
            dismissLoadingDialog()
            exits()
        }, 1500)
    }

    fun exits() {
        // Removing token and role_type from SPUtil storage and nulling the cached user ends the
        // session locally.
        SPUtil.deleteKeyData(this@SetAct, "token")
        SPUtil.deleteKeyData(this@SetAct, "role_type")
        MyApplication.userInfoBean = null;
        // MainActivity is closed by class name through ActivityCollector before LoginAct starts,
        // and finish then closes this screen.
        ActivityCollector.finishOneActivity(MainActivity::class.java.getName())

        val intent = Intent(this@SetAct, LoginAct::class.java);
        startActivity(intent);
        finish();
    }


}
