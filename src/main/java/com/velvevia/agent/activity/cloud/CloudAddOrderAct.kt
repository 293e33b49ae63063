/*
 * Collects an order for a goods list passed in by intent extras, then submits it. initData loads
 * the goods and the cart flag, then fetches the user's address list and shows its first entry as
 * the default. Either address row opens AddressListAct for a new choice, which comes back through
 * onActivityResult. Submitting needs a positive address_id and passes through a confirm dialog
 * before create_order posts the request. On success the screen hands over to CloudPayResultAct.
 */
package com.velvevia.agent.activity.cloud

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.dialog.TigDialog2
import com.example.base.utils.GsonUtil
import com.example.base.utils.PaceItemDecoration1
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.user.AddressListAct
import com.velvevia.agent.adapter.shopmall.GoodAdapter7
import com.velvevia.agent.bean.shopmall.CreateOrderResult
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.user.AddressBean
import com.velvevia.agent.bean.user.AddressListResult
import com.velvevia.agent.databinding.ActCloudAddOrderBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

//新增云货架订单
class CloudAddOrderAct:BaseAct() {
    private lateinit var mBinding:ActCloudAddOrderBinding
    /**
     * Zero means no address has been chosen. The submit button refuses to go on until a loaded or
     * picked address sets this to a positive id.
     */
    var address_id=0
    var from_goodcart=false
    val mlist=ArrayList<GoodBean>()
    private lateinit var adapter:GoodAdapter7
    override fun loadContentView(): View {
        mBinding=ActCloudAddOrderBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rrlAddress.setOnClickListener {
            // This assigns the activity's own intent property. Request code 1 is the value
            // onActivityResult checks for.
            intent=Intent(this, AddressListAct::class.java)
            intent.putExtra("is_select",true)
            startActivityForResult(intent,1)
        }
        mBinding.rrlAddressNull.setOnClickListener {
            intent=Intent(this,AddressListAct::class.java)
            intent.putExtra("is_select",true)
            startActivityForResult(intent,1)
        }

        adapter= GoodAdapter7(mlist)
        mBinding.recyclerView.adapter=adapter
        mBinding.recyclerView.layoutManager=LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration1(this,0,10,0))

        mBinding.btSubmit.setOnClickListener {
            if (address_id>0){
                showdialog()
            }else{
                StyleToastView.showToastShort("请添加收货地址")
            }
        }
    }

    override fun initData() {
        from_goodcart=intent.getBooleanExtra("fromGoodCart",false)
        // Requires a "list" extra holding an ArrayList of GoodBean. The adapter already holds
        // mlist, so the refresh call below is enough to show the goods.
        mlist.addAll(intent.getSerializableExtra("list") as ArrayList<GoodBean>)
        adapter.notifyDataSetChanged()

        getNetData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 101 from the address picker is accepted. Any other result keeps the
        // address already shown.
        if (requestCode==1&&resultCode== 101){
            val bean= data!!.getSerializableExtra("address") as AddressBean
            mBinding.rrlAddress.visibility= View.VISIBLE
            mBinding.rrlAddressNull.visibility= View.GONE
            mBinding.tvName.text=bean.name
            mBinding.tvPhone.text=bean.phone
            // Needs at least three comma-separated parts, which are shown in reverse order before
            // the detail. For example, "a,b,c" with detail "d" displays as "cbad".
            val addresslist=bean.ship_code_full!!.split(",")
            mBinding.tvAddress.text= "${addresslist[2]}${addresslist[1]}${addresslist[0]}${bean.address_detail}"
            address_id=bean.user_address_id
        }
    }

    fun getNetData(){
        showLoadingDialog()
        RetrofitCreator.createApi().get_address_list()!!.let {
            RetrofitCreator.requestData(it,object : ResponseCallback<AddressListResult>(){
                override fun onSuccess(result: AddressListResult?) {
                    dismissLoadingDialog()
                    dealData(result!!.data!!.user_address_list)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
        }
    }

    fun dealData(list:List<AddressBean>?){
        // A null or empty list changes nothing here. The empty-address row stays as it is and
        // address_id keeps its current value.
        if(list!=null&&list.size>0){
            mBinding.rrlAddress.visibility= View.VISIBLE
            mBinding.rrlAddressNull.visibility= View.GONE
            // The first address returned becomes the default choice.
            val bean=list[0]
            address_id=bean.user_address_id
            mBinding.tvName.text=bean.name
            mBinding.tvPhone.text=bean.phone
            val addresslist=bean.ship_code_full!!.split(",")
            mBinding.tvAddress.text= "${addresslist[2]}${addresslist[1]}${addresslist[0]}${bean.address_detail}"
        }
    }
    fun showdialog(){
        val tigDialog=TigDialog2(this)
        tigDialog.setMessage("确认提货？","确定","取消")
        tigDialog.setOkLisenter(object :TigDialog2.onOkLisenter{
            override fun OK() {
                // The order is created only when OK is pressed. Dismissing the dialog sends
                // nothing.
                create_order()
            }

        })
        tigDialog.show()
    }

    fun create_order(){
        val hashmap=LinkedHashMap<String,Any?>()
        // Each SKU, as a string, maps to its amount, and the LinkedHashMap keeps list order. A
        // repeated SKU overwrites the earlier amount, so only the last one is sent.
        mlist.forEach {
            hashmap[it.goods_sku.toString()]=it.amount
        }
        // The map goes out as JSON text inside the request map. Any source other than the cart is
        // sent as type 2.
        val map= mapOf("sku_list" to GsonUtil().GsonString(hashmap) ,
            "address_id" to address_id,
            "purchase_type" to if(from_goodcart) 1 else 2)//1购物车
        showLoadingDialog()
        RetrofitCreator.createApi().cloud_add_order(RetrofitCreator.getRequestBody(map))!!.let {
            RetrofitCreator.requestData(it,object :ResponseCallback<CreateOrderResult>(){
                override fun onSuccess(result: CreateOrderResult?) {
                    dismissLoadingDialog()
                    turnToAct(true)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }

            })
        }
    }
    /**
     * Finishing this screen after opening the result screen keeps back navigation from returning
     * to the submitted order.
     */
    fun turnToAct(success:Boolean){
        intent=Intent(this,CloudPayResultAct::class.java)
        startActivity(intent)
        finish()
    }
}
