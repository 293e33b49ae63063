/*
 * Shows the user's invite code and offers three actions: copy the code, open a poster dialog or
 * open a face-to-face invite dialog. initData fetches the data once, and dealData stores the code
 * in rtvCode, the QR url in qr_code_url and the posters in mlist. The click handlers read that
 * shared state later. Until the reply arrives, the poster and face buttons do nothing, because
 * their guards find mlist empty or qr_code_url blank.
 */
package com.velvevia.agent.activity.user

import android.os.Bundle
import com.example.base.utils.AppUtil
import com.example.base.utils.ScreenUtils
import com.example.base.utils.StringUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.user.InviteListResult
import com.velvevia.agent.bean.user.PosterBean
import com.velvevia.agent.databinding.ActInviteFriendBinding
import com.velvevia.agent.dialog.FaceInviteDialog
import com.velvevia.agent.dialog.InvitePosterDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import android.view.View

class InviteFriendAct : BaseAct() {
    private lateinit var mBinding: ActInviteFriendBinding
    /**
     * QR image url from the last successful reply; it stays null until dealData runs.
     */
    var qr_code_url: String? = null;
    /**
     * Poster entries from the reply; dealData stamps each one with the current QR url.
     */
    private val mlist: ArrayList<PosterBean> = arrayListOf();

    override fun loadContentView(): View {
        mBinding = ActInviteFriendBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        getNetData();
    }

    override fun initView(savedInstanceState: Bundle?) {
        ScreenUtils.setAndroidNativeLightStatusBar(this, false);

        mBinding.ivReturn.setOnClickListener {
            finish();
        }
        // Copies whatever rtvCode shows at tap time, which before the reply is the layout's
        // initial text.
        mBinding.rtvCode.setOnClickListener {
            AppUtil.copyContent(mBinding.rtvCode.text.toString())
        }

        mBinding.tvCreatPoster.setOnClickListener {
            // When doubleClickExit returns true, the tap ends here without opening a dialog.
            if (doubleClickExit()) {
                return@setOnClickListener
            }
            // The poster dialog needs both a non-empty poster list and a QR url; missing either
            // makes the tap silently do nothing.
            if (mlist.size == 0) {
                return@setOnClickListener
            }
            if (StringUtil.isNullOrEmpty(qr_code_url)) {
                return@setOnClickListener
            }
            InvitePosterDialog(this, mlist, qr_code_url!!).show();
        }

        mBinding.tvFaceInvite.setOnClickListener {
            if (doubleClickExit()) {
                return@setOnClickListener
            }

            if (StringUtil.isNullOrEmpty(qr_code_url)) {
                return@setOnClickListener
            }

            // The face-to-face dialog needs only the QR url and the displayed code, not the poster
            // list.
            FaceInviteDialog(this, qr_code_url!!, mBinding.rtvCode.text.toString()).show();
        }

    }


    fun getNetData() {
        showLoadingDialog();
        val call = RetrofitCreator.createApi().get_invite_code();
        RetrofitCreator.requestData(call, object : ResponseCallback<InviteListResult>() {
            override fun onSuccess(result: InviteListResult?) {
                dismissLoadingDialog();
                // The reply object is asserted non-null; dealData then asserts its data and
                // list_poster too.
                dealData(result!!.data);
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog();
                StyleToastView.showToastShort(msg);
            }

        })
    }

    fun dealData(data: InviteListResult.Data?) {
        mBinding.rtvCode.text = data!!.invite_code;
        qr_code_url = data.qr_code_url;
        // Clearing first means a repeated call replaces the posters instead of appending to them.
        mlist.clear();
        mlist.addAll(data.list_poster!!);
        // Each poster receives the reply's QR url, so every PosterBean handed to
        // InvitePosterDialog carries the same url as the qr_code_url field.
        for (item in mlist) {
            item.qr_code_url = data.qr_code_url;
        }
    }
}
