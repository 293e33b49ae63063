/*
 * Runs an ID-card verification screen. The user picks a photo for each side of the card, and each
 * photo is uploaded by uploadImage. The returned URL then goes to a recognition request. The
 * portrait-side result fills the name and ID-number fields, and the emblem-side result stores the
 * validity dates. The shared isFront flag decides which field receives an upload URL and which
 * recognition call follows. initData fetches the agreement page address. submitData checks every
 * collected value before posting them, and on success it marks the cached user as verified and
 * closes the screen.
 */
package com.velvevia.agent.activity.set

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.example.base.activity.H5Act
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.image.GlideEngine
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.UploadResult
import com.velvevia.agent.bean.set.GetUrlResult
import com.velvevia.agent.bean.set.IdBackResult
import com.velvevia.agent.bean.set.IdFaceResult
import com.velvevia.agent.databinding.ActIdentityAuthentication1Binding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

class IdentityAuthenticationAct : BaseAct() {
    /**
     * Assigned in loadContentView; being lateinit, any listener or callback that reads it before
     * that assignment throws.
     */
    lateinit var mBinding: ActIdentityAuthentication1Binding

    /**
     * Agreement page address set by getNetData; while it is still null, tapping the agreement link
     * only shows a toast.
     */
    var url: String? = null
    /**
     * Server URL of the uploaded portrait side, set in uploadImage's success branch when isFront
     * is true; submitData refuses to continue while it is null or empty.
     */
    var id_face: String? = null
    /**
     * start_date and end_date come only from a successful check_id_back response, so a successful
     * emblem upload whose recognition fails leaves them null and blocks submitData.
     */
    var start_date: String? = null
    var end_date: String? = null
    var id_back: String? = null
    // true while the portrait side is being picked and uploaded, false for the emblem side
    private var isFront = true

    override fun loadContentView(): View {
        mBinding = ActIdentityAuthentication1Binding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Panning keeps the focused name or ID-number field visible above the keyboard instead of
        // resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Portrait-side picker: setting isFront before the request is what routes the later upload
        // result to id_face.
        mBinding.ivId1.setOnClickListener {
            isFront = true
            XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // With a partial grant, `all` is false and nothing happens, so the
                            // user must tap again after granting the rest.
                            if (all) {
                                PictureSelector.create(this@IdentityAuthenticationAct)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                    .isOpenClickSound(true)
                                    .isOriginalControl(false)
                                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: ArrayList<LocalMedia>) {
                                            // Single selection mode means the list holds exactly
                                            // the one picked image.
                                            val imgPath = result[0].realPath
                                            // The local file is previewed at once, before the
                                            // upload finishes; the default head icon covers
                                            // loading and load errors.
                                            Glide.with(this@IdentityAuthenticationAct).load(imgPath)
                                                .dontAnimate()
                                                .placeholder(R.mipmap.icon_default_head)
                                                .error(R.mipmap.icon_default_head)
                                                .into(mBinding.ivId1)

                                            uploadImage(File(imgPath))
                                        }
                                        override fun onCancel() {
                                        }
                                    })
                            }
                        }

                        // Every denial, whether or not it is permanent, sends the user to the
                        // system permission page for the denied permissions.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            XXPermissions.startPermissionActivity(
                                this@IdentityAuthenticationAct,
                                permissions
                            )
                        }
                    })
        }
        // Emblem-side picker, identical to the portrait one except that it clears isFront and
        // previews into ivId2.
        mBinding.ivId2.setOnClickListener {
            isFront = false
            XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            PictureSelector.create(this@IdentityAuthenticationAct)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isOpenClickSound(true)
                                .isOriginalControl(false)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        val imgPath = result[0].realPath
                                        Glide.with(this@IdentityAuthenticationAct).load(imgPath).dontAnimate()
                                            .placeholder(R.mipmap.icon_default_head)
                                            .error(R.mipmap.icon_default_head)
                                            .into(mBinding.ivId2)

                                        uploadImage(File(imgPath))
                                    }
                                    override fun onCancel() {
                                    }
                                })
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        XXPermissions.startPermissionActivity(
                            this@IdentityAuthenticationAct,
                            permissions
                        )
                    }
                })
        }
        mBinding.tvServiceAgreement.setOnClickListener {
            // isEmpty is true for both null and "", so this also covers the case where the
            // agreement request has not yet returned or has failed.
            if (TextUtils.isEmpty(url)) {
                StyleToastView.showToastShort("获取连接地址失败")
            } else {
                val intent = Intent(this, H5Act::class.java)
                // H5Act reads the page address from the "web_url" extra.
                intent.putExtra("web_url", url)
                startActivity(intent)
            }
        }
        mBinding.tvSubmit.setOnClickListener {submitData()}
    }

    override fun initData() {
        // Only the agreement address is loaded up front; the card data arrives later through the
        // upload callbacks.
        getNetData()
    }

    fun getNetData() {
        val call: Call<GetUrlResult> = RetrofitCreator.createApi().get_agreement_url()
        RetrofitCreator.requestData(call, object : ResponseCallback<GetUrlResult>() {
            override fun onSuccess(result: GetUrlResult?) {
                dismissLoadingDialog()
                // Stored silently; the address is used only when the agreement link is tapped.
                url = result!!.data!!.url
            }
            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * Uploads the picked file as the multipart part "file", keeping the local file name. On
     * success it stores the returned URL and chains straight into the matching recognition
     * request.
     */
    fun uploadImage(file: File) {
        // 创建RequestBody对象，指定媒体类型为“multipart/form-data”
        val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())

        // 创建MultipartBody.Part对象
        val imagePart = MultipartBody.Part.createFormData("file", file.name, requestBody)

        // The dialog is dismissed in both callbacks here, so the recognition request that follows
        // runs without it.
        showLoadingDialog()
        // 创建请求
        val call: Call<UploadResult> = RetrofitCreator.createApi().uploadImage(imagePart)
        RetrofitCreator.requestData(call, object : ResponseCallback<UploadResult>() {
            override fun onSuccess(result: UploadResult?) {
                dismissLoadingDialog()
                // isFront is read when the response arrives, not when the request was sent, so the
                // URL goes to whichever side was tapped most recently.
                if (isFront) {
                    id_face = result!!.data!!.url!!
                    check_id_face()
                } else {
                    id_back = result!!.data!!.url!!
                    check_id_back()
                }
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
                MyLog.e(msg)
            }
        })
    }

    /**
     * Sends the stored portrait URL for recognition as type 2, side "face". It copies the
     * recognized name and ID number into the editable fields.
     */
    fun check_id_face() {
        val map = mapOf("type" to 2, "side" to "face", "url" to id_face)
        val call: Call<IdFaceResult> =
            RetrofitCreator.createApi().upload_id_card_face(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call, object : ResponseCallback<IdFaceResult>() {
            override fun onSuccess(result: IdFaceResult?) {
                dismissLoadingDialog()
                // The values land in editable fields, so the user can correct them before
                // submitting; submitData reads the fields, not this response.
                val data = result!!.data!!.Data!!.FrontResult
                mBinding.edtName.setText(data!!.Name)
                mBinding.edtIdNumber.setText(data.IDNumber)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * Sends the stored emblem URL for recognition as type 2, side "back". It keeps the card's
     * start and end dates, which have no visible field.
     */
    fun check_id_back() {
        val map = mapOf("type" to 2, "side" to "back", "url" to id_back)
        val call: Call<IdBackResult> =
            RetrofitCreator.createApi().upload_id_card_back(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call, object : ResponseCallback<IdBackResult>() {
            override fun onSuccess(result: IdBackResult?) {
                dismissLoadingDialog()
                val data = result!!.data!!.Data!!.BackResult
                // These dates are the only place the validity period is kept before submitData
                // sends it.
                start_date = data!!.StartDate
                end_date = data.EndDate
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
                MyLog.e(msg)
            }
        })
    }

    fun submitData() {
        // Checks run in a fixed order: portrait, emblem with both dates, name, ID number,
        // agreement box. Only the first failure is toasted, and the method returns there.
        if (TextUtils.isEmpty(id_face)) {
            StyleToastView.showToastShort("请上传人像面")
            return
        }
        if (TextUtils.isEmpty(id_back) || TextUtils.isEmpty(start_date) || TextUtils.isEmpty(end_date)) {
            StyleToastView.showToastShort("请上传国徽面")
            return
        }
        // isEmpty checks only length, so a name made of spaces passes this check.
        if (TextUtils.isEmpty(mBinding.edtName.text.toString())) {
            StyleToastView.showToastShort("姓名不能是空")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtIdNumber.text.toString())) {
            StyleToastView.showToastShort("身份证不能是空")
            return
        }
        // The agreement checkbox is checked last, so an unticked box is reported only once all
        // card data is present.
        if (!mBinding.checkbox.isChecked) {
            StyleToastView.showToastShort("请先同意并阅读协议")
            return
        }

        // LinkedHashMap keeps the keys in insertion order when getRequestBody serializes them.
        val map: MutableMap<String, String> = LinkedHashMap()

        map["name"] = mBinding.edtName.text.toString()
        // id_face is non-empty after the checks above, so toString yields the URL itself.
        map["id_face"] = id_face.toString()
        map["id_number"] = mBinding.edtIdNumber.text.toString()
        // start_date and end_date go through toString(); submitData stops earlier if back-side
        // recognition failed or never ran and left them unset.
        map["start_date"] = start_date.toString()
        map["end_date"] = end_date.toString()
        map["id_back"] = id_back.toString()

        // Unlike the recognition calls, this request opens its own dialog, which both callbacks
        // close.
        showLoadingDialog()
        val call: Call<HttpResult> = RetrofitCreator.createApi().identity_authentication(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                // Updates the in-memory user record so screens reading verify see the new state
                // without a reload.
                MyApplication.userInfoBean!!.verify = 1
                val updateEvent = UpdateEvent()
                updateEvent.isUserUpdate = true
                // Listeners subscribed to UpdateEvent see isUserUpdate set and can refresh their
                // user data.
                EventBus.getDefault().post(updateEvent)
                // The screen closes only on success; on failure it stays open with all entered
                // data kept so the user can retry.
                finish()
            }
            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }
}
