/*
 * Lets the user add a new shipping address or edit and delete a saved one. initData reads the mode
 * and saved address from the launching Intent, fills the form in edit mode, then loads a province,
 * city and district tree from a bundled JSON file into three index-aligned lists. The three-level
 * picker reads those lists and sets ship_code and the region text. submitData or editData then
 * checks the form and posts it through RetrofitCreator. On success, as with deleteData, the screen
 * sets result code 100 and finishes.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.example.base.R
import com.example.base.bean.HttpResult
import com.example.base.utils.GsonUtil
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.address.CityBean
import com.velvevia.agent.bean.address.DistrictBean
import com.velvevia.agent.bean.address.JsonBean
import com.velvevia.agent.bean.address.ProvinceBean
import com.velvevia.agent.bean.user.AddressBean
import com.velvevia.agent.databinding.ActEditAddressBinding
import com.velvevia.agent.dialog.DeleteDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.velvevia.agent.util.GetJsonDataUtil

class EditAddressAct:BaseAct() {

    /**
     * options1Items[i] is province i, options2Items[i][j] is city j of that province and
     * options3Items[i][j][k] is district k of that city. One pass fills all three lists, so their
     * indexes line up, and the picker callback depends on that.
     */
    private val options1Items = ArrayList<ProvinceBean>()
    private val options2Items = ArrayList<ArrayList<CityBean>>()
    private val options3Items = java.util.ArrayList<java.util.ArrayList<ArrayList<DistrictBean>>>()//地区
    private lateinit var mBinding: ActEditAddressBinding
    var isEdit:Boolean = false
    /**
     * Holds region codes joined by commas in district, city, province order. It is set from the
     * saved address in edit mode or by the picker, and is sent unchanged as the ship_code field.
     */
    private var ship_code:String? = null
    var addressBean:AddressBean? = null

    override fun loadContentView(): View? {
        mBinding = ActEditAddressBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Calls hintKb before opening the picker so the region list is not covered.
        mBinding.llAddress.setOnClickListener {
            hintKb()
            showCity()
        }
        mBinding.btSubmit.setOnClickListener {
            if(isEdit) editData() else submitData()
        }
    }

    override fun initData() {
        // addressBean must be read before dealData runs, because dealData dereferences it with !!.
        // The region prefill comes from saved strings, not from the tree loaded afterwards.
        isEdit = intent.getBooleanExtra("isEdit",false)
        addressBean = intent.getSerializableExtra("item")as AddressBean?
        if(isEdit) dealData()
        initProvinceCityDistrictData()
    }

    private fun initProvinceCityDistrictData() {
        val json = GetJsonDataUtil.readTextFile(this,"province_data.json")
        // Any exception is caught and logged here, including a null province, city or district
        // list failing a !! check. The lists keep whatever was added before the failure.
        try {
            val bean = GsonUtil().GsonToBean(json, JsonBean::class.java)
            options1Items.addAll(bean!!.province!!)
            for(item in bean.province!!){
                val cityList = java.util.ArrayList<CityBean>()
                val areaList = java.util.ArrayList<java.util.ArrayList<DistrictBean>>()
                // Each city adds one entry to cityList and one matching district list to areaList,
                // so the positions in options2Items and options3Items correspond.
                for (cityBean in item.city!!){
                    cityList.add(cityBean)
                    val cityAreaList = java.util.ArrayList<DistrictBean>()
                    cityAreaList.addAll(cityBean.district!!)
                    areaList.add(cityAreaList)
                }
                options2Items.add(cityList)
                options3Items.add(areaList)
            }
        }catch (e: java.lang.Exception){
            MyLog.e("解析数据失败：" + e)
        }
    }

    private fun showCity() {
        // options1, options2 and options3 are the chosen province, city and district indexes into
        // the three aligned lists.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            val str = "options1:$options1      options2:$options2       options3:$options3"
            MyLog.d(str)
            val province = options1Items[options1].name
            val provinceCode = options1Items[options1].zipcode
            val city = options2Items[options1][options2].name
            val cityCode = options2Items[options1][options2].zipcode
            val district = options3Items[options1][options2][options3].name
            val districtCode = options3Items[options1][options2][options3].zipcode
            MyLog.d(options1Items[options1].name+options1Items[options1].zipcode+options2Items[options1][options2].name+options2Items[options1][options2].zipcode+options3Items[options1][options2][options3].name+options3Items[options1][options2][options3].zipcode)
            // For district code "D", city code "C" and province code "P", this stores "D,C,P".
            ship_code = districtCode+","+cityCode+","+provinceCode
            // Province, city and district names are joined with no separator.
            mBinding.tvAddress.text = province+city+district
            mBinding.tvAddress.setTextColor(resources.getColor(R.color.color333333))
        }).build<Any>()
        // The nested lists are cast to the generic element types that setPicker's signature
        // expects.
        pvOptions.setPicker(options1Items, options2Items as List<MutableList<Any>>?, options3Items as List<MutableList<MutableList<Any>>>?)
        pvOptions.show()
    }

    fun dealData(){
        mBinding.titleView.setTitle("编辑收货地址")
        mBinding.titleView.setRightTextBtn({ showdialog() }, "删除")
        ship_code = addressBean!!.ship_code!!
        // ship_code_full is split on commas and shown in reverse. "Dist,City,Prov" displays as
        // "ProvCityDist", so it needs at least three parts.
        val full_ship_code = addressBean!!.ship_code_full!!
        val list = full_ship_code.split(",")
        mBinding.tvAddress.text = ""+list[2]+list[1]+list[0]
        mBinding.tvAddress.setTextColor(resources.getColor(R.color.color333333))
        mBinding.edtDetailAddress.setText(addressBean!!.address_detail)
        mBinding.edtName.setText(addressBean!!.name)
        mBinding.edtPhone.setText(addressBean!!.phone)
        // The switch is on only when is_default equals 1.
        mBinding.switchSelect.isChecked = addressBean!!.is_default == 1
    }

    fun showdialog(){
        var dialog = DeleteDialog(this)
        dialog.setOkLisenter(object : DeleteDialog.onOkLisenter{
            override fun OK() {
                deleteData()
            }

        })
        dialog.show()
    }

    fun deleteData(){
        // The saved record's user_address_id is the only field sent to delete_address.
        val map = mapOf("user_address_id" to addressBean!!.user_address_id)
        val call = RetrofitCreator.createApi().delete_address(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call!!, object : ResponseCallback<HttpResult>(){
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                var intent = Intent()
                // Result code 100 tells the caller that the address list changed, and the add and
                // edit paths use the same code.
                setResult(100,intent)
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    fun submitData(){
        // The checks run in order, and the first one that fails shows its toast and returns
        // without sending anything.
        if (TextUtils.isEmpty(mBinding.edtName.text.toString())) {
            StyleToastView.showToastShort("请输入收货人")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtPhone.getPhoneNumberText().toString())) {
            StyleToastView.showToastShort("请输入手机号")
            return
        }
        // Numbers shorter than 11 characters are rejected. Longer ones pass this check.
        if (mBinding.edtPhone.getPhoneNumberText().toString().length <11) {
            StyleToastView.showToastShort("手机号格式不正确")
            return
        }
        // In add mode the region check compares the displayed text to a fixed literal. Only the
        // picker changes that text, and it also sets ship_code, so the !! below is reached only
        // after a selection.
        if (TextUtils.equals("省 市 区 街道",mBinding.tvAddress.text.toString())) {
            StyleToastView.showToastShort("请选择所在地区")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtDetailAddress.text.toString())) {
            StyleToastView.showToastShort("请输入详细地址")
            return
        }
        // LinkedHashMap keeps the fields in insertion order when getRequestBody builds the body.
        val map:MutableMap<String,Any> = LinkedHashMap()
        map["name"] = mBinding.edtName.text.toString()
        map["phone"] = mBinding.edtPhone.phoneNumberText.toString()
        map["ship_code"] = ship_code!!
        map["address_detail"] = mBinding.edtDetailAddress.text.toString()
        // The default flag is sent as 1 or 0 from the switch state.
        map["is_default"] = if (mBinding.switchSelect.isChecked()) 1 else 0
        showLoadingDialog()
        val call = RetrofitCreator.createApi()
                .add_address(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call!!, object : ResponseCallback<HttpResult>(){
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                var intent = Intent()
                setResult(100,intent)
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    fun editData(){
        if (TextUtils.isEmpty(mBinding.edtName.text.toString())) {
            StyleToastView.showToastShort("请输入收货人")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtPhone.getPhoneNumberText().toString())) {
            StyleToastView.showToastShort("请输入手机号")
            return
        }
        if (mBinding.edtPhone.getPhoneNumberText().toString().length < 11) {
            StyleToastView.showToastShort("手机号格式不正确")
            return
        }
        // In edit mode ship_code is checked directly. dealData has already copied it from the
        // saved address, and the picker can replace it.
        if (TextUtils.isEmpty(ship_code!!)) {
            StyleToastView.showToastShort("请选择所在地区")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtDetailAddress.text.toString())) {
            StyleToastView.showToastShort("请输入详细地址")
            return
        }
        val map:MutableMap<String,Any> = LinkedHashMap()
        // user_address_id marks which saved record edit_address updates, and the rest of the map
        // matches submitData.
        map["user_address_id"] = addressBean!!.user_address_id
        map["name"] = mBinding.edtName.text.toString()
        map["phone"] = mBinding.edtPhone.phoneNumberText.toString()
        map["ship_code"] = ship_code!!
        map["address_detail"] = mBinding.edtDetailAddress.text.toString()
        map["is_default"] = if (mBinding.switchSelect.isChecked()) 1 else 0
        showLoadingDialog()
        val call = RetrofitCreator.createApi().edit_address(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call!!, object : ResponseCallback<HttpResult>(){
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                var intent = Intent()
                setResult(100,intent)
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }
}
