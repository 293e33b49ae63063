/*
 * Shows the signed-in user's profile screen: avatar, name, level, invite code, balance and a bar
 * showing progress toward the next level, plus shortcuts that open other screens. Data flows from
 * getData to dealData, which stores the user globally, fills the views, posts an UpdateEvent and
 * then calls getData1; dealData1 turns that result into level labels and bar progress. Changing
 * the avatar runs from a permission request, through the picture selector and crop, to uploadImage
 * and then edit_user_head. The is_upload_head flag is shared by that path and onResume so that no
 * refresh runs while an avatar upload is pending. isAlreadyShowUI keeps refreshes from touching
 * the binding before onViewCreated.
 */
package com.velvevia.agent.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.example.base.activity.H5Act
import com.example.base.base.BaseMvvmFragment
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.manager.DataCleanManager
import com.example.base.utils.AppUtil
import com.example.base.utils.MyLog
import com.example.base.utils.SPUtil
import com.example.base.view.StyleToastView
import com.example.base.image.GlideEngine
import com.example.base.image.ImageFileCropEngine
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.cloud.CloudOrderListAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.activity.shopmall.OrderListAct
import com.velvevia.agent.activity.user.InviteFriendAct
import com.velvevia.agent.activity.user.LevelStateAct
import com.velvevia.agent.activity.user.MyAiBeanAct
import com.velvevia.agent.activity.user.MyWalletAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.activity.user.SetAct
import com.velvevia.agent.activity.user.SignInAct
import com.velvevia.agent.activity.user.TeamAct
import com.velvevia.agent.bean.UploadResult
import com.velvevia.agent.bean.user.LevelListResult
import com.velvevia.agent.bean.user.UserInfoBean
import com.velvevia.agent.bean.user.UserInfoResult
import com.velvevia.agent.databinding.FrMineBinding
import com.velvevia.agent.retrofit.HttpConstant
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus

class MineFragment : BaseMvvmFragment() {
    lateinit var mBinding: FrMineBinding
    /**
     * Set once in onViewCreated and never cleared. Both refresh entry points check it because
     * setUserVisibleHint can run before the view exists, and reading the lateinit mBinding then
     * would throw.
     */
    var isAlreadyShowUI = false
    /**
     * True from the moment a cropped avatar is picked until the upload or the header update
     * finishes or fails. While it is true, onResume skips getData, so returning from the picker
     * does not replace the locally shown new avatar with the server's old header_img.
     */
    var is_upload_head = false


    override fun initView() {

    }

    override fun setDefaultView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the root is returned for the host to attach.
        mBinding = FrMineBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initData() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyLog.e("FrMine onViewCreated()")
        isAlreadyShowUI = true

        mBinding.ivSet.setOnClickListener {
            startActivity(Intent(activity as Context?, SetAct::class.java))
        }

        mBinding.ivHead.setOnClickListener {

                // Camera and image-read permissions are requested together, and the picker opens
                // only when every requested permission is granted.
                XXPermissions.with(this)
                    // 申请多个权限
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                val selectionMode: Int
                                selectionMode = 1
                                PictureSelector.create(this@MineFragment)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setSelectionMode(selectionMode)
                                    .isOpenClickSound(true)//拍照或者录音的时候，是否开启按钮声音
                                    .isOriginalControl(false)//裁剪时候是否显示原图选择按钮
                                    .setCropEngine(ImageFileCropEngine())
                                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: ArrayList<LocalMedia>) {
                                            // Only the first selected item is used. Its cutPath is
                                            // the path of the cropped file, which is shown at once
                                            // as a preview and then uploaded.
                                            val str = result.get(0).cutPath

                                            Glide.with(this@MineFragment).load(str).dontAnimate()
                                                .placeholder(R.mipmap.icon_default_head)
                                                .error(R.mipmap.icon_default_head)
                                                .into(mBinding.ivHead)


                                            is_upload_head = true
                                            uploadImage(File(str))

                                        }

                                        // Cancelling leaves the avatar and the upload flag
                                        // untouched.
                                        override fun onCancel() {
                                        }
                                    })
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // On denial this opens the permission settings page for the denied
                            // permissions, whether or not they were permanently refused.
                            XXPermissions.startPermissionActivity(this@MineFragment, permissions)

                        }
                    })



        }

        mBinding.tvSignIn.setOnClickListener {
            startActivity(Intent(activity as Context?, SignInAct::class.java))
        }
        mBinding.ivCopy.setOnClickListener {
            val userInfo = MyApplication.userInfoBean ?: return@setOnClickListener
            AppUtil.copyContent(userInfo.invite_code)

        }
        mBinding.tvLevelQuesion.setOnClickListener {
            startActivity(Intent(activity as Context?, LevelStateAct::class.java))

        }
        mBinding.tv1AiBean.setOnClickListener {
            startActivity(Intent(activity as Context?, MyAiBeanAct::class.java))

        }
        mBinding.tv1Balance.setOnClickListener {
            startActivity(Intent(activity as Context?, MyWalletAct::class.java))

        }
        mBinding.IVGoodcart.setOnClickListener {
            startActivity(Intent(activity as Context?, GoodCartAct::class.java))

        }
        mBinding.IVStoreOrder.setOnClickListener {
            startActivity(Intent(activity as Context?, OrderListAct::class.java))

        }
        mBinding.IVCloudOrder.setOnClickListener {
            startActivity(Intent(activity as Context?, CloudOrderListAct::class.java))

        }
        mBinding.IVPromoteRegist.setOnClickListener {
            startActivity(Intent(activity as Context?, InviteFriendAct::class.java))

        }
        mBinding.IVTeam.setOnClickListener {
            startActivity(Intent(activity as Context?, TeamAct::class.java))

        }
        mBinding.IVService.setOnClickListener {
            startActivity(Intent(activity as Context?, ServiceAct::class.java))

        }
        mBinding.viewAgreementIv.setOnClickListener {
            // The agreement and privacy pages both open in H5Act, which receives a full address
            // under the web_url extra, built from the API base URL plus a fixed path.
            val intent = Intent(activity as Context?, H5Act::class.java)
            intent.putExtra("web_url", HttpConstant.APP_API_BASE_URL+"/agent/agreement/register")
            startActivity(intent)
        }
        mBinding.viewPrivacyPolicyIv.setOnClickListener {

            val intent = Intent(activity as Context?, H5Act::class.java)
            intent.putExtra("web_url", HttpConstant.APP_API_BASE_URL+"/agent/agreement/privacy")
            startActivity(intent)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MyLog.d("FrMine setUserVisibleHint()    isAlreadyShowUI=$isAlreadyShowUI          isVisibleToUser=$isVisibleToUser")
        // Refreshes when the page becomes visible, but only after the view exists and a non-empty
        // token is stored, so a signed-out user triggers no request.
        if (isAlreadyShowUI && isVisibleToUser && !TextUtils.isEmpty(
                SPUtil.getString(
                    activity as Context?,
                    "token",
                    ""
                )
            )
        ) {
            MyLog.d("加载MineFragment页面")
            getData()
        }
    }

    override fun onResume() {
        super.onResume()
        MyLog.d("FrMine onResume()     $isAlreadyShowUI")
        // Uses the same guards as setUserVisibleHint, plus the pending-upload check.
        if (isAlreadyShowUI && !is_upload_head && !TextUtils.isEmpty(
                SPUtil.getString(
                    activity as Context?,
                    "token",
                    ""
                )
            )
        ) {
            MyLog.d("FrMine onResume()==========刷新数据==========")
            getData()
        }

    }

    fun getData() {
        val call = RetrofitCreator.createApi().user_info()
        // The call from createApi is asserted non-null. On success, a null result or data throws.
        // On failure, only a toast with the server message appears and the screen keeps its old
        // values.
        RetrofitCreator.requestData(call!!, object : ResponseCallback<UserInfoResult>() {
            override fun onSuccess(result: UserInfoResult?) {
                dealData(result!!.data!!.user_info)
            }

            override fun onFail(code: Int, msg: String) {
                StyleToastView.showToastShort(msg)

            }
        })
    }

    fun dealData(user_info: UserInfoBean?) {
        // Stored globally so other screens and the invite-code copy button read the same user; the
        // copy button does nothing if this has not loaded yet.
        MyApplication.userInfoBean = user_info

        // user_info must be non-null here. A null argument throws before any view is updated,
        // although the global has already been set above.
        Glide.with(this).load(user_info!!.header_img).dontAnimate()
            .placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head)
            .into(mBinding.ivHead)

        mBinding.tvName.text = user_info.nick_name
        mBinding.tvVip.text = user_info.level_string
        mBinding.tvPromoteCode.text = "推广码: " + user_info.invite_code
        mBinding.tv1AiBean.setName(user_info.ai_bean_score.toString())
        mBinding.tv1Balance.setName(user_info.balance.toString())

        // Posting an UpdateEvent with isUserUpdate set tells EventBus subscribers that the user
        // data has changed.
        val updateEvent = UpdateEvent()
        updateEvent.isUserUpdate = true
        EventBus.getDefault().post(updateEvent)

        // getData1 is called here, after MyApplication.userInfoBean has been assigned above, so
        // the level request follows a successful user-info load.
        getData1()
    }

    /**
     * 上传图片
     */
    fun uploadImage(file: File) {

        // The size is measured only for the log line.
        val len: Long = file.length()
        MyLog.d("图片大小: " + DataCleanManager.getFormatSize(len.toDouble()))

        val type = String.format("multipart/form-data")
        // The whole file is sent as one multipart part named file, under the file's own name. The
        // URL the server returns is then passed to edit_user_head.
        val body: RequestBody = file.asRequestBody(type.toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        val call = RetrofitCreator.createApi().uploadImage(part)
        RetrofitCreator.requestData(call!!, object : ResponseCallback<UploadResult>() {
            override fun onSuccess(result: UploadResult?) {
                edit_user_head(result!!.data!!.url)
            }

            override fun onFail(code: Int, msg: String) {
                // Clearing the flag lets the next onResume reload the profile, which puts the
                // server's current avatar back in place of the local preview.
                is_upload_head = false
                StyleToastView.showToastShort(msg)
                MyLog.e(msg)
            }
        })
    }


    /**
     * Saves the uploaded URL as the user's header_img. Either outcome clears is_upload_head, and
     * the profile is not re-fetched here, so the earlier preview stays until the next refresh.
     */
    fun edit_user_head(url: String?) {
        val arrayMap = mapOf("header_img" to url)
            val call =
                RetrofitCreator.createApi().edit_user_head(RetrofitCreator.getRequestBody(arrayMap))
            RetrofitCreator.requestData(call!!, object : ResponseCallback<HttpResult>() {
                override fun onSuccess(result: HttpResult?) {
                    is_upload_head = false
                }

                override fun onFail(code: Int, msg: String) {
                    is_upload_head = false
                    StyleToastView.showToastShort(msg)
                }
            })

    }


    fun getData1() {
        val call = RetrofitCreator.createApi().level_list()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<LevelListResult>() {
            override fun onSuccess(result: LevelListResult?) {
                // Both result and its data must be non-null, or this throws.
                dealData1(result!!.data!!)
            }

            // Failure is only logged, so the level labels and the bar keep whatever they showed
            // before.
            override fun onFail(code: Int, msg: String) {
                MyLog.e(msg)
            }
        })
    }

    fun dealData1(result: LevelListResult.Data) {
        val levelInfoBeans = result.level_info
        val level = result.user!!.level
        // The VIP label is hidden only for a level-0 user with no use_money. For example, level 0
        // with 0.0 hides it, and level 0 with 10.0 shows it.
        mBinding.tvVip.visibility = if (level == 0 && result.user!!.use_money == 0.0) View.GONE else View.VISIBLE
        val userInfoBean = MyApplication.userInfoBean!! ?: return

        // level_info is indexed from 0 to 3, so it must hold at least four entries, one per label.
        // The label matching the current level is drawn at 14sp, bold and in full colour. The
        // others are drawn at 12sp, regular weight, in the same colour with 0x80 alpha, about half
        // opacity.
        mBinding.btA.text = levelInfoBeans!![0].level_name
        mBinding.btA.textSize = if (level == 0) 14f else 12F
        mBinding.btA.setTextColor(if (level == 0) Color.parseColor("#D39F53") else Color.parseColor("#80D39F53"))
        mBinding.btA.typeface = if (level == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mBinding.btB.text = levelInfoBeans[1].level_name
        mBinding.btB.textSize = if (level == 1) 14f else 12F
        mBinding.btB.setTextColor(if (level == 1) Color.parseColor("#D39F53") else Color.parseColor("#80D39F53"))
        mBinding.btB.typeface = if (level == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mBinding.btC.text = levelInfoBeans[2].level_name
        mBinding.btC.textSize = if (level == 2) 14f else 12F
        mBinding.btC.setTextColor(if (level == 2) Color.parseColor("#D39F53") else Color.parseColor("#80D39F53"))
        mBinding.btC.typeface = if (level == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mBinding.btD.text = levelInfoBeans[3].level_name
        mBinding.btD.textSize = if (level == 3) 14f else 12F
        mBinding.btD.setTextColor(if (level == 3) Color.parseColor("#D39F53") else Color.parseColor("#80D39F53"))
        mBinding.btD.typeface = if (level == 3) Typeface.DEFAULT_BOLD else Typeface.DEFAULT


        // Each level covers a third of the progress bar
        when (level) {

            0 -> {
                val addZero = result.user!!.use_money / levelInfoBeans[1].nee_sale_money
                // a is truncated to an Int, and the division by 300 uses integer arithmetic before
                // conversion to Float, so progress lands on whole numbers. Example: use_money 50
                // against a level-1 threshold of 200 gives 0.25, so a = 25, and 2500 / 300 = 8.
                val a = (addZero * 100).toInt()
                mBinding.progressBar4.setProgress(
                    (a * 100 / 300).toFloat(),
                    1000
                )
            }

            1 -> {
                val i1 = levelInfoBeans[1].nee_sale_money
                // Below the level-1 threshold the bar sits at the one-third mark. Otherwise, the
                // fraction of the way from threshold 1 to threshold 2 is added on top of 100.
                // Example: use_money 300 with thresholds of 200 and 600 gives 0.25, so a = 25, and
                // 12500 / 300 = 41.
                if (result.user!!.use_money >= i1) {
                    val addZero = (result.user!!.use_money - levelInfoBeans[1].nee_sale_money) / (levelInfoBeans[2].nee_sale_money - levelInfoBeans[1].nee_sale_money)
                    val a = (addZero * 100).toInt()
                    mBinding.progressBar4.setProgress(
                        (((a + 100) * 100) / 300).toFloat(),
                        1000
                    )
                } else {
                    mBinding.progressBar4.setProgress(
                        33.33f,
                        1000
                    )
                }


            }

            2 -> {
                val i1 = levelInfoBeans[2].nee_sale_money
                // Uses the same scheme for the last third, starting from 200. At exactly the
                // threshold, a = 0 and the bar shows 20000 / 300 = 66. Below the threshold, it
                // shows 66.66.
                if (result.user!!.use_money >= i1) {
                    val addZero = (result.user!!.use_money - levelInfoBeans[2].nee_sale_money) / (levelInfoBeans[3].nee_sale_money - levelInfoBeans[2].nee_sale_money)
                    val a = (addZero * 100).toInt()
                    mBinding.progressBar4.setProgress(
                        (((a + 200) * 100) / 300).toFloat(),
                        1000
                    )
                } else {
                    mBinding.progressBar4.setProgress(
                        66.66f,
                        1000
                    )
                }

            }

            3 -> {
                // The top level fills the bar. A level outside 0 to 3 matches no branch and leaves
                // the bar unchanged.
                mBinding.progressBar4.setProgress(100f, 1000)
            }
        }

    }

}
