/*
 * Fills an edit form from intent extras, lets the user pick a card image and submits the form. A
 * picked image goes through two chained requests: uploadImage stores the file and keeps its url,
 * then check_bank_card sends that url for recognition and writes the result into the fields.
 * submitData checks the input, posts the form with the url as img and, on success, posts a refresh
 * event and closes.
 */
package com.velvevia.agent.activity.set

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.image.GlideEngine
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.UploadResult
import com.velvevia.agent.bean.set.ORCBankResult
import com.velvevia.agent.databinding.ActEditBankCardBinding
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
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Edits the bank card passed in the extras name, bank_name, bank_branch and bank_number; the card
 * holder stays fixed. A photo of the card fills number and bank by recognition, as on AddBankCardAct.
 */
class EditBankCardAct : BaseAct() {

    /**
     * Set in loadContentView; initView and every network callback read it, so loadContentView has
     * to run before them.
     */
    private lateinit var mBinding: ActEditBankCardBinding
    /**
     * Null until an upload succeeds; a later failed upload keeps the earlier url, which submitData
     * still sends as img.
     */
    var url: String? = null

    override fun loadContentView(): View {
        mBinding = ActEditBankCardBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing extra, which leaves that field empty.
        mBinding.tvName.text = intent.getStringExtra("name")
        mBinding.edtBankName.setText(intent.getStringExtra("bank_name"))
        mBinding.edtBranchName.setText(intent.getStringExtra("bank_branch"))
        mBinding.edtBankNumber.setText(intent.getStringExtra("bank_number"))
        mBinding.ivCamera.setOnClickListener {
            // Both permissions must be granted in full before the picker opens; a partial grant
            // does nothing here.
            XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            PictureSelector.create(this@EditBankCardAct)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isOpenClickSound(true)
                                .isOriginalControl(false)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        // Single selection mode, so the result holds one image,
                                        // and its realPath is the file the multipart upload reads.
                                        uploadImage(File(result[0].realPath))
                                    }

                                    override fun onCancel() {}
                                })
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // Sends the user to the system settings for the refused permissions
                        // instead of asking again.
                        XXPermissions.startPermissionActivity(this@EditBankCardAct, permissions)
                    }
                })
        }
        mBinding.btSubmit.setOnClickListener {
            // hintKb runs first, so the keyboard closes even when a check then fails.
            hintKb()
            submitData()
        }
    }

    fun uploadImage(file: File) {
        // The file goes in a form part named file, under its own file name.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // The dialog stays open until check_bank_card answers.
        showLoadingDialog()
        RetrofitCreator.requestData(RetrofitCreator.createApi().uploadImage(part), object : ResponseCallback<UploadResult>() {
            override fun onSuccess(result: UploadResult?) {
                // The url is stored before chaining because check_bank_card reads the field rather
                // than taking a parameter.
                url = result!!.data!!.url
                check_bank_card()
            }

            override fun onFail(code: Int, msg: String) {
                // A failed upload ends the chain here, so the dialog is closed now.
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
                MyLog.e(msg)
            }
        })
    }

    fun check_bank_card() {
        val parms = mapOf("type" to 2, "url" to url)
        RetrofitCreator.requestData(RetrofitCreator.createApi().upload_bank_card(RetrofitCreator.getRequestBody(parms)), object : ResponseCallback<ORCBankResult>() {
            override fun onSuccess(result: ORCBankResult?) {
                dismissLoadingDialog()
                val info = result!!.data!!.Data
                // Recognition overwrites any card number and bank name the user typed; the branch
                // and the holder stay as they were.
                mBinding.edtBankNumber.setText(info!!.CardNumber)
                mBinding.edtBankName.setText(info.BankName)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun submitData() {
        // The checks run in order, so with both fields empty only the card number message shows;
        // the branch may be empty.
        if (TextUtils.isEmpty(mBinding.edtBankNumber.text.toString())) {
            StyleToastView.showToastShort("请输入银行卡号")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtBankName.text.toString())) {
            StyleToastView.showToastShort("银行名称不能为空")
            return
        }
        // img is left out (a null value is dropped from the JSON) when no new photo was taken.
        val params = LinkedHashMap<String, String?>()
        // The holder name is read back from tvName, so it is sent exactly as it came in the name
        // extra.
        params["name"] = mBinding.tvName.text.toString()
        params["bank_number"] = mBinding.edtBankNumber.text.toString()
        params["bank_name"] = mBinding.edtBankName.text.toString()
        params["bank_branch"] = mBinding.edtBranchName.text.toString()
        params["img"] = url
        showLoadingDialog()
        RetrofitCreator.requestData(RetrofitCreator.createApi().add_bank(RetrofitCreator.getRequestBody(params)), object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                // BankListAct reloads on this event.
                val event = UpdateEvent()
                event.isRefreshData = true
                EventBus.getDefault().post(event)
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                // On failure the screen stays open with the input kept, so the user can submit
                // again.
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    override fun initData() {
    }
}
