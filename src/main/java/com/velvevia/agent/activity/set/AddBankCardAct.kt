/*
 * Lets the user enter a bank card's holder name, number and bank name and submit it to the server,
 * with an option to fill the number and bank name from a photo of the card. The camera icon
 * requests camera and image-read permission, opens a single-image picker, uploads the chosen file,
 * then sends the returned image URL to a recognition request whose reply fills the number and
 * bank-name fields. The submit button checks the three fields and posts them with the stored URL.
 * On success it posts an UpdateEvent with isRefreshData set and closes, so a listening screen can
 * reload. The url field is shared state: the upload writes it, and both the recognition request
 * and the submission read it.
 */
package com.velvevia.agent.activity.set

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.image.GlideEngine
import com.example.base.manager.DataCleanManager
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.UploadResult
import com.velvevia.agent.bean.set.ORCBankResult
import com.velvevia.agent.databinding.ActAddBankCardBinding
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

class AddBankCardAct : BaseAct() {

    private lateinit var mBinding: ActAddBankCardBinding
    /**
     * Null until an upload succeeds, and overwritten by each later successful upload.
     */
    var url:String? = null
    // 1 = set as default card, 2 = not default
    var isDefault = 2
    private val REQUEST_CODE = 17
    override fun loadContentView(): View {

        mBinding = ActAddBankCardBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        
        // Maps the checkbox state onto the 1/2 code kept in isDefault; unchecking sets it back to
        // 2.
        mBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            isDefault = if(isChecked){
                1
            }else{
                2
            }
        }
        mBinding.ivCamera.setOnClickListener {
            // Both permissions are requested in one call, so the user answers them together.
            XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                .request(object :OnPermissionCallback{
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // all is true only when every requested permission was granted; a partial
                        // grant opens nothing.
                        if (all) {

                            PictureSelector.create(this@AddBankCardAct)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isOpenClickSound(true)
                                .isOriginalControl(false)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    // The picker is in single-selection mode, so only the first
                                    // item is read and its real file path is uploaded.
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        val path = result[0].realPath
                                        uploadImage(File(path))
                                    }

                                    // Cancelling leaves the form and url unchanged.
                                    override fun onCancel() {

                                    }

                                })
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // On denial, opens the settings page for the denied permissions so the
                        // user can grant them there.
                        XXPermissions.startPermissionActivity(this@AddBankCardAct, permissions)
                    }

                })

        }

        mBinding.btSubmit.setOnClickListener {
            hintKb()
            submitData()
        }

    }

    /**
     * Sends the file as a multipart part under the form field "file" with its own file name. On
     * success it stores the returned URL and then starts recognition; on failure it shows and logs
     * the server message.
     */
    fun uploadImage(file:File){

        // The formatted size is used only for the debug log.
        val size: String = DataCleanManager.getFormatSize(file.length().toDouble())
        MyLog.d("图片大小: $size")
        //MultipartBody.Part实现文件上传
        val requestBody =file.asRequestBody("multipart/form-data".toMediaType())
        val part: MultipartBody.Part =MultipartBody.Part.createFormData("file",file.name,requestBody)
        showLoadingDialog()
        val call = RetrofitCreator.createApi().uploadImage(part)
        RetrofitCreator.requestData(call!!,object : ResponseCallback<UploadResult>() {
            override fun onSuccess(result: UploadResult?) {
                dismissLoadingDialog()
                val data = result!!.data!!
                url = data.url
                // Recognition runs only after the upload succeeds, because it needs the uploaded
                // image's URL.
                check_bank_card()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
                MyLog.e(msg)
            }

        })
    }

    fun check_bank_card(){
        // The request body holds type 2 and the uploaded URL, converted by
        // RetrofitCreator.getRequestBody.
        val parms = mapOf("type" to 2, "url" to url)
        val call = RetrofitCreator.createApi().upload_bank_card(RetrofitCreator.getRequestBody(parms))
        RetrofitCreator.requestData(call!!,object : ResponseCallback<ORCBankResult>(){
            override fun onSuccess(result: ORCBankResult?) {
                dismissLoadingDialog()
                // The recognized number and bank name replace whatever was typed, and the user can
                // still edit them before submitting.
                val info = result!!.data!!.Data
                mBinding.edtBankNumber.setText(info!!.CardNumber)
                mBinding.edtBankName.setText(info.BankName)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
                MyLog.e(msg)
            }

        })
    }

    /**
     * Checks the name, then the card number, then the bank name; the first empty field shows its
     * toast and stops the submission. TextUtils.isEmpty only catches zero-length text, so a field
     * holding only spaces passes.
     */
    fun submitData(){

        if (TextUtils.isEmpty(mBinding.edtUserName.text.toString())) {
            StyleToastView.showToastShort("请输入姓名")
            return
        }

        if (TextUtils.isEmpty(mBinding.edtBankNumber.text.toString())) {
            StyleToastView.showToastShort("请输入银行卡号")
            return
        }

        if (TextUtils.isEmpty(mBinding.edtBankName.text.toString())) {
            StyleToastView.showToastShort("银行名称不能为空")
            return
        }

        // LinkedHashMap keeps the keys in insertion order when the body is built.
        val params = LinkedHashMap<String,String>()
        params["name"] = mBinding.edtUserName.text.toString()
        params["bank_number"] = mBinding.edtBankNumber.text.toString()
        params["bank_name"] = mBinding.edtBankName.text.toString()
        params["img"] = url.toString()
        showLoadingDialog()
        val call = RetrofitCreator.createApi().add_bank(RetrofitCreator.getRequestBody(params))
        RetrofitCreator.requestData(call!!,object : ResponseCallback<HttpResult>(){
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                // The event is posted before finish() so subscribers, such as the bank list
                // screen, reload their data.
                val event = UpdateEvent()
                event.isRefreshData =true
                EventBus.getDefault().post(event)
                this@AddBankCardAct.finish()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    override fun initData() {

    }
}
