/*
 * Shows the user's account page: profile, avatar, agent level, team size and links to other
 * screens. When the page becomes visible or resumes and a token is saved, getData loads the user
 * info. dealData then fills the header and starts the level-list and team-count requests. Changing
 * the avatar runs through several steps: permissions, then the gallery picker with cropping, then
 * a local preview, then uploadImage, then edit_user_head with the returned URL. The flag
 * is_upload_head is set across that chain so onResume does not refetch meanwhile. isAlreadyShowUI
 * holds back visibility refreshes until initView has run.
 */
package com.velvevia.agent.fragment

import android.Manifest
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
import com.example.base.image.GlideEngine
import com.example.base.image.ImageFileCropEngine
import com.example.base.manager.DataCleanManager
import com.example.base.utils.AppUtil
import com.example.base.utils.MyLog
import com.example.base.utils.SPUtil
import com.example.base.view.StyleToastView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.cloud.CloudOrderListAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.activity.shopmall.OrderListAct
import com.velvevia.agent.activity.user.InviteFriendAct
import com.velvevia.agent.activity.user.LevelStateAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.activity.user.SetAct
import com.velvevia.agent.activity.user.TeamAct
import com.velvevia.agent.activity.user.TeamPerformanceAct
import com.velvevia.agent.bean.UploadResult
import com.velvevia.agent.bean.user.LevelListResult
import com.velvevia.agent.bean.user.TeamResult
import com.velvevia.agent.bean.user.UserInfoBean
import com.velvevia.agent.bean.user.UserInfoResult
import com.velvevia.agent.databinding.FrMine1Binding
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
import okhttp3.RequestBody.Companion.asRequestBody

class MineFragment1 : BaseMvvmFragment() {

    /**
     * Inflated in setDefaultView; every click handler and network callback below writes into it,
     * so none of them may run before that.
     */
    lateinit var mBinding:FrMine1Binding

    /**
     * True from the moment a cropped image is chosen until edit_user_head finishes or either
     * upload request fails. While true, onResume skips getData, so the server's old header_img
     * does not replace the local preview.
     */
    var is_upload_head=false
    /**
     * Set once in initView. setUserVisibleHint can be called before the views exist, so refreshes
     * wait for this flag.
     */
    var isAlreadyShowUI=false

    override fun setDefaultView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        mBinding= FrMine1Binding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView() {
        MyLog.e("FrMine1 onViewCreated()")

        isAlreadyShowUI=true

        mBinding.ivSet.setOnClickListener {
            startActivity(Intent(activity, SetAct::class.java))
        }

        mBinding.ivHead.setOnClickListener {
            XXPermissions.with(this)
                .permission(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(object : OnPermissionCallback{
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // The picker opens only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (all) {
                            PictureSelector.create(this@MineFragment1)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(1)
                                .isOpenClickSound(true)
                                .isOriginalControl(false)
                                .setCropEngine(ImageFileCropEngine())
                                .forResult(object: OnResultCallbackListener<LocalMedia>{
                                    override fun onCancel() {}
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        // Uses the first result's cutPath, the cropped file
                                        // produced by ImageFileCropEngine. The same path serves
                                        // for the instant preview and for the upload.
                                        var image = result[0].cutPath
                                        Glide.with(this@MineFragment1)
                                            .load(image)
                                            .dontAnimate()
                                            .placeholder(R.mipmap.icon_default_head)
                                            .error(R.mipmap.icon_default_head)
                                            .into(mBinding.ivHead)

                                        // Set before the upload starts, so a resume that happens
                                        // during the request already sees it.
                                        is_upload_head=true
                                        uploadImage(File(image))
                                    }
                                })
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // Any denial, permanent or not, sends the user to the permission settings
                        // page instead of asking again.
                        XXPermissions.startPermissionActivity(this@MineFragment1,permissions)
                    }

                })
        }

        mBinding.tvLevelQuesion.setOnClickListener {
            startActivity(Intent(activity,LevelStateAct::class.java))
        }

        mBinding.ivCopy.setOnClickListener {
            // Before the first successful getData there is no bean yet, so the tap copies nothing.
            val userInfo = MyApplication.userInfoBean ?: return@setOnClickListener
            AppUtil.copyContent(userInfo.invite_code)
        }

        mBinding.IVGoodcart.setOnClickListener {
            startActivity(Intent(activity, GoodCartAct::class.java))
        }

        mBinding.IVStoreOrder.setOnClickListener {
            startActivity(Intent(activity, OrderListAct::class.java))
        }

        mBinding.IVCloudOrder.setOnClickListener {
            startActivity(Intent(activity, CloudOrderListAct::class.java))
        }

        mBinding.IVPromoteRegist.setOnClickListener {
            //邀请好友
            startActivity(Intent(activity, InviteFriendAct::class.java))
        }

        mBinding.llTeam.setOnClickListener {
            startActivity(Intent(activity, TeamAct::class.java))
        }

        mBinding.rtvTeam.setOnClickListener {
            //我的业绩
            startActivity(Intent(activity, TeamPerformanceAct::class.java))
        }

        mBinding.IVService.setOnClickListener {
            startActivity(Intent(activity,ServiceAct::class.java))
        }

        mBinding.viewAgreementIv.setOnClickListener {
            var intent= Intent(activity, H5Act::class.java)
            // H5Act reads the page address from the "web_url" extra; both agreement pages are
            // paths on the API base URL.
            intent.putExtra("web_url",HttpConstant.APP_API_BASE_URL+"/agent/agreement/register")
            startActivity(intent)
        }

        mBinding.viewPrivacyPolicyIv.setOnClickListener {
            var intent= Intent(activity, H5Act::class.java)
            intent.putExtra("web_url",HttpConstant.APP_API_BASE_URL+"/agent/agreement/privacy")
            startActivity(intent)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        MyLog.e("FrMine1 setUserVisibleHint()     isAlreadyShowUI="+isAlreadyShowUI+"          isVisibleToUser="+isVisibleToUser)

        // Refreshes only when the view exists, the page just became visible, and a token is
        // stored. An empty token counts as logged out and sends no request.
        if(isAlreadyShowUI) {
            if (isVisibleToUser) {


                if (!TextUtils.isEmpty(SPUtil.getString(activity, "token",""))) {
                    MyLog.d("加载MineFragment1页面")
                    getData()
                }

            }
        }

    }

    override fun onResume() {
        super.onResume()

        MyLog.e("FrMine1 onResume()     "+isAlreadyShowUI)

        if(isAlreadyShowUI) {
            // Skipped during an avatar upload; uploadImage and edit_user_head clear the flag when
            // they end.
            if(!is_upload_head) {
                if (!TextUtils.isEmpty(SPUtil.getString(activity, "token",""))) {
                    MyLog.e("FrMine1 onResume()==========刷新数据==========")
                    getData()
                }
            }

        }

    }

    /**
     * Starts the refresh chain: user_info, then dealData, which in turn requests the level list
     * and team data. A failure only shows the server message as a toast.
     */
    fun getData() {
        var call = RetrofitCreator.createApi().user_info()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<UserInfoResult>() {
            override fun onSuccess(result: UserInfoResult?) {
                dealData(result!!.data!!.user_info)


                dealData(result.data!!.user_info)
            }

            override fun onFail(code: Int, msg: String) {
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun dealData(data: UserInfoBean?) {
        // Stored globally because the copy button and dealData1 read the user info from
        // MyApplication rather than from this fragment.
        MyApplication.userInfoBean=data

        Glide.with(this)
            .load(data!!.header_img)
            .dontAnimate()
            .placeholder(R.mipmap.icon_default_head)
            .error(R.mipmap.icon_default_head)
            .into(mBinding.ivHead)

        mBinding.tvName.setText(data.nick_name)
        mBinding.tvVip.setText(data.level_string)

        mBinding.tvPromoteCode.setText("推广码: "+data.invite_code)

        // The level and team requests start only after user info succeeds, so a failed user_info
        // call leaves all three sections unrefreshed.
        getData1()

        getTeamData()

    }

    //上传图片
    fun uploadImage(file:File) {
        MyLog.d("图片大小: "+DataCleanManager.getFormatSize(file.length()));

        // Sent as a single multipart part named "file", carrying the file's own name.
        var requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        var body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        var call = RetrofitCreator.createApi().uploadImage(body)
        RetrofitCreator.requestData(call!!, object : ResponseCallback<UploadResult>() {
            override fun onSuccess(result: UploadResult?) {
                // The upload only stores the image. A second request, edit_user_head, saves the
                // returned URL as the user's header_img, and is_upload_head stays true until that
                // request ends.
                edit_user_head(result!!.data!!.url)
            }
            override fun onFail(code: Int, msg: String) {
                // Clearing the flag lets the next onResume call getData again, which reloads the
                // server avatar over the unsaved preview.
                is_upload_head=false

                StyleToastView.showToastShort(msg)
                MyLog.e(msg)
            }
        })
    }
    //修改头像
    fun edit_user_head(url:String?) {
        // The single field header_img is wrapped into a request body by
        // RetrofitCreator.getRequestBody.
        var map = mapOf("header_img" to url)

        var call = RetrofitCreator.createApi().edit_user_head(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call!!, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                // On success the screen keeps the local preview; the server URL appears only on
                // the next getData.
                is_upload_head=false
            }

            override fun onFail(code: Int, msg: String) {
                is_upload_head=false

                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun getData1() {
        var call = RetrofitCreator.createApi().level_list()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<LevelListResult>() {
            override fun onSuccess(result: LevelListResult?) {
                dealData1(result!!.data!!)
            }

            // Failures are only logged, so the level labels and progress bar keep whatever they
            // last showed.
            override fun onFail(code: Int, msg: String) {

                MyLog.e(msg)

            }
        })
    }

    /**
     * Styles the four level labels and sets the upgrade progress bar, based on the user's level
     * and use_money compared with each level's nee_sale_money.
     */
    fun dealData1(data: LevelListResult.Data) {
        var level_info=data.level_info
        var user=data.user!!

        var level=user.level    //当前等级:0=A,1=B,2=C,3=D

        // The level text is hidden only for a level-0 user whose use_money is exactly zero.
        mBinding.tvVip.visibility=if(level==0){
            if(user.use_money==0.toDouble())View.GONE else View.VISIBLE
        }else{
            View.VISIBLE
        }

        var data=MyApplication.userInfoBean!!
        if(data==null)return

        // level_info is indexed 0 to 3 for btA to btD, so the list must hold at least four
        // entries. The current level's label is 14sp bold in full colour; the others are 12sp
        // regular in the same colour with alpha 0x80.
        mBinding.btA.text=level_info!![0].level_name
        mBinding.btA.textSize=if(level==0){14.toFloat()}else{12.toFloat()}
        mBinding.btA.setTextColor(if(level==0){Color.parseColor("#D39F53")}else{Color.parseColor("#80D39F53")})
        mBinding.btA.typeface=if(level==0){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT}

        mBinding.btB.text=level_info[1].level_name
        mBinding.btB.textSize=if(level==1){14.toFloat()}else{12.toFloat()}
        mBinding.btB.setTextColor(if(level==1){Color.parseColor("#D39F53")}else{Color.parseColor("#80D39F53")})
        mBinding.btB.typeface=if(level==1){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT}

        mBinding.btC.text=level_info[2].level_name
        mBinding.btC.textSize=if(level==2){14.toFloat()}else{12.toFloat()}
        mBinding.btC.setTextColor(if(level==2){Color.parseColor("#D39F53")}else{Color.parseColor("#80D39F53")})
        mBinding.btC.typeface=if(level==2){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT}

        mBinding.btD.text=level_info[3].level_name
        mBinding.btD.textSize=if(level==3){14.toFloat()}else{12.toFloat()}
        mBinding.btD.setTextColor(if(level==3){Color.parseColor("#D39F53")}else{Color.parseColor("#80D39F53")})
        mBinding.btD.typeface=if(level==3){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT}

        //level=0时,A-B的进度   level=1时,B-C的进度   level=2时,C-D的进度
        when(level){
            0->{//通过消费
                // Example: use_money 500 with level 1 needing 1000 gives 0.5, then 50, then
                // 50×100/300 = 16.
                var value = user.use_money / level_info[1].nee_sale_money
                var progress=((value * 100).toInt()* 100/300)
                mBinding.progressBar4.setProgress(progress.toFloat(), 1000)
            }
            1->{//通过消费<>升级
                // Below the level-1 threshold, the bar stays at the start of the second segment,
                // 33.33.
                if(user.use_money>=level_info[1].nee_sale_money){
                    var value = user.use_money-level_info[1].nee_sale_money
                    var value2 = level_info[2].nee_sale_money-level_info[1].nee_sale_money
                    var value3= value/value2
                    // Example: use_money 1500 with thresholds 1000 and 3000 gives 500/2000 = 0.25,
                    // then 25+100 = 125, then 125×100/300 = 41.
                    var progress=((value3 * 100).toInt()+100)*100/300
                    mBinding.progressBar4.setProgress(progress.toFloat(), 1000)
                }else{
                    mBinding.progressBar4.setProgress(33.33.toFloat(), 1000)
                }
            }
            2->{//通过消费<>升级
                if(user.use_money>=level_info[2].nee_sale_money){
                    var value = user.use_money-level_info[2].nee_sale_money
                    var value2 = level_info[3].nee_sale_money-level_info[2].nee_sale_money
                    var value3= value/value2
                    // Same calculation with a 200 offset. At exactly the level-2 threshold it
                    // gives 200×100/300 = 66.
                    var progress=((value3 * 100).toInt()+200)*100/300
                    mBinding.progressBar4.setProgress(progress.toFloat(), 1000)
                }else{
                    mBinding.progressBar4.setProgress(66.66.toFloat(), 1000)
                }
            }
            3->{//通过消费
                // The top level fills the bar; any level outside 0 to 3 leaves the bar unchanged.
                mBinding.progressBar4.setProgress(100.toFloat(), 1000)
            }
        }


    }

    fun getTeamData() {
        var call = RetrofitCreator.createApi().my_team()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<TeamResult>() {
            override fun onSuccess(result: TeamResult?) {
                // Only total_num from my_team is shown; a failure shows the server message as a
                // toast.
                mBinding.tvTeamNum.setText(result!!.data!!.total_num.toString())
            }

            override fun onFail(code: Int, msg: String) {
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * Nothing loads here; every request comes from setUserVisibleHint or onResume.
     */
    override fun initData() {}

}
