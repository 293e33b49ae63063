/*
 * A checkout screen that shows the goods passed in the intent, creates a server order for them,
 * and then lets the user pick a payment type. The submit button calls create_order only while
 * order_no, inherited from PayAct, is empty. After the order exists, every tap goes straight to
 * the payment-type dialog, so one screen creates at most one order on success. Type 0 goes through
 * a pay-password dialog. Types 1 and 2 go to the pre_ payment methods. turnToAct and the
 * dealPayResult override both open PayResultAct and close this screen.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.manager.ActivityCollector
import com.example.base.utils.GsonUtil
import com.example.base.utils.StringUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.user.CheckDealPsdAct
import com.velvevia.agent.adapter.shopmall.GoodAdapter2
import com.velvevia.agent.bean.shopmall.CreateOrderResult
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.databinding.ActAddOrderBinding
import com.velvevia.agent.dialog.InputPassWordDialog
import com.velvevia.agent.dialog.PayTypeDialog
import com.velvevia.agent.dialog.TipDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import java.text.DecimalFormat

class AddOrderAct: PayAct() {
    private lateinit var mBinding: ActAddOrderBinding
    private var adapter:GoodAdapter2? = null

    /**
     * Read from the "fromGoodCart" extra. create_order sends purchase_type 1 when it is true and 2
     * otherwise.
     */
    var from_goodcart:Boolean = false
    val mlist = ArrayList<GoodBean>()

    override fun loadContentView(): View {
        mBinding = ActAddOrderBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = GoodAdapter2(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        mBinding.rtvSubmit.setOnClickListener {
            // TextUtils.isEmpty treats both null and "" as empty, so a failed create_order leaves
            // the next tap trying again.
            if(TextUtils.isEmpty(order_no)){
                create_order()
            }else{
                showPayTypeDialog()
            }
        }
    }

    override fun initData() {
        from_goodcart = intent.getBooleanExtra("fromGoodCart",false)
        // The "list" extra must be present. A missing extra makes this non-null cast throw.
        val list = intent.getSerializableExtra("list") as ArrayList<GoodBean>
        mlist.addAll(list)
        adapter!!.notifyDataSetChanged()

        show_price()
    }

    fun show_price(){
        // Counts list entries, not the summed item amounts.
        mBinding.tvAmount.text = "共${mlist.size}件 "
        var p = 0
        for(b in mlist){
            // Each item's converted sale price is multiplied by its amount and added to an integer
            // total. For example, if the conversion gives 1250 and amount is 2, p grows by 2500.
            // That sum is later divided by 100, so pay_money becomes 25.0.
            p += StringUtil.StringTurnToInt3(b.price_sale) * b.amount
        }
        pay_money = (p/100.toDouble())
        // This pattern always shows two decimals and at least one integer digit, so 0.5 becomes
        // "0.50" and 25.0 becomes "25.00".
        val df = DecimalFormat("#####0.00")
        mBinding.IVPrice.setRightText("¥ " + df.format(pay_money))
        mBinding.pvPrice.price = df.format(pay_money)
        mBinding.tvPayPrice.text = df.format(pay_money)
    }

    fun create_order(){
        val map_skulist = mutableMapOf<String,Int>()
        for(b in mlist){
            // Keys are SKU strings, so duplicate SKUs collapse to one entry holding the last
            // amount.
            map_skulist[b.goods_sku.toString()] = b.amount
        }
        val map = mutableMapOf<String,Any>()
        // The SKU map is sent as a JSON string inside the request body map, not as a nested
        // object.
        map["sku_list"] = GsonUtil().GsonString(map_skulist)
        map["purchase_type"] = if(from_goodcart) 1 else 2

        showLoadingDialog()
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().create_order(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<CreateOrderResult>() {
                override fun onSuccess(result: CreateOrderResult?) {
                    dismissLoadingDialog()
                    // Storing order_no here makes later submit taps skip order creation. It also
                    // gives showPsdDialog the order number it needs.
                    order_no = result!!.data!!.order_no
                    showPayTypeDialog()
                }
                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            }
        )
    }

    fun showTipDialog(){
        val dialog = TipDialog(this)
        dialog.setOkLisenter(object : TipDialog.onOkLisenter{
            override fun OK() {
                startActivity(Intent(this@AddOrderAct,CheckDealPsdAct::class.java))
            }
        })
        dialog.show()
    }

    fun showPsdDialog(){
        // order_no is non-null here because this dialog is only reached after create_order has set
        // it.
        val dialog = InputPassWordDialog(this,order_no!!)
        dialog.setOnConfirmListener(object : InputPassWordDialog.OnConfirmListener{
            override fun onOKListener() {
                turnToAct(true)
            }
            override fun onResetListener() {
                startActivity(Intent(this@AddOrderAct, CheckDealPsdAct::class.java))
            }
            // The order already exists, so cancelling sends the user to the order list and closes
            // the detail and cart screens.
            override fun onCancel() {
                startActivity(Intent(this@AddOrderAct, OrderListAct::class.java))
                ActivityCollector.finishOneActivity(GoodDetailAct::class.java.name)
                ActivityCollector.finishOneActivity(GoodCartAct::class.java.name)
                finish()
            }
        })
        dialog.show()
    }

    fun showPayTypeDialog(){
        // The dialog shows the formatted total written by show_price.
        val dialog = PayTypeDialog(this,mBinding.tvPayPrice.text.toString())
        dialog.setOkLisenter(object : PayTypeDialog.onOkLisenter{
            override fun OK(type: Int) {
                when(type){
                    0-> {
                        // A value of 0 shows the tip, whose OK opens CheckDealPsdAct instead of
                        // asking for a password.
                        if(MyApplication.userInfoBean!!.is_set_pay_password==0)
                            showTipDialog()
                        else showPsdDialog()
                    }
                    1-> pre_wechat_pay()
                    2-> pre_ali_pay()
                }
            }
        })
        dialog.show()
    }

    fun turnToAct(b:Boolean){
        // This reassigns the activity's own intent property before starting PayResultAct. finish
        // then removes this screen.
        intent = Intent(this,PayResultAct::class.java)
        intent.putExtra("result",b)
        intent.putExtra("order_no",order_no)
        startActivity(intent)
        finish()
    }

    override fun dealPayResult(b: Boolean) {
        intent = Intent(this,PayResultAct::class.java)
        intent.putExtra("result",b)
        intent.putExtra("order_no",order_no)
        startActivity(intent)
        finish()
    }
}
