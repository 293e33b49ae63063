/*
 * Shows one order's details and lets the user pay for it, cancel it, delete it or return
 * individual items. initData reads order_no from the intent and fetches the order, and dealData
 * fills the item list, prices and text and shows only the action buttons that fit order_status.
 * Every action calls the server with order_no. Each success path posts an UpdateEvent with
 * isRefreshData set so subscribers can reload, then finishes the screen. order_no, pay_type and
 * the WeChat and Alipay payment steps are not declared here and come from PayAct.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.dialog.TigDialog2
import com.example.base.utils.AppUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.user.CheckDealPsdAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.adapter.shopmall.GoodAdapter5
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.OrderBean
import com.velvevia.agent.bean.shopmall.OrderDetailResult
import com.velvevia.agent.bean.shopmall.ReturnGoodsResult
import com.velvevia.agent.databinding.ActOrderDetailBinding
import com.velvevia.agent.dialog.InputPassWordDialog2
import com.velvevia.agent.dialog.PayTypeDialog
import com.velvevia.agent.dialog.ReturnGoodDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import org.greenrobot.eventbus.EventBus

/**
 * 订单详情（退货）
 */
class OrderDetailAct : PayAct() {

    /**
     * Assigned in loadContentView, so every view access in initView and later depends on that
     * method having run first.
     */
    private lateinit var mBinding: ActOrderDetailBinding

    /**
     * The adapter holds this same list, so adding to mlist and then calling notifyDataSetChanged
     * is enough to show the new rows.
     */
    val mlist=ArrayList<GoodBean>()
    var adapter :GoodAdapter5?=null

    override fun loadContentView(): View {
        mBinding = ActOrderDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleView.setRightImage({
            startActivity(Intent(this,ServiceAct::class.java))
        },R.mipmap.icon_service_02)

        adapter= GoodAdapter5(mlist)
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if(view.id==R.id.rtv_return_good){
                // The return button only acts while the item still has units left to return; a
                // count of zero or less ignores the tap without any message.
                if(mlist[position].can_return_count>0){
                    showLoadingDialog()
                    getReturnData(mlist[position].item_id)
                }
            }
        }

        mBinding.rtvCopy.setOnClickListener {
            // Copies the order number read in initData.
            AppUtil.copyContent(order_no)
        }

        mBinding.rtvToPay.setOnClickListener {
            showPayTypeDialog()
        }
        mBinding.rtvCancelOrder.setOnClickListener {
            showdialog1()
        }
        mBinding.rtvDeleteOrder.setOnClickListener {
            showdialog2()
        }

    }

    override fun initData() {
        // Becomes null if the intent has no "order_no" extra, and every later request sends that
        // value.
        order_no=intent.getStringExtra("order_no")
        showLoadingDialog()
        getNetData()
    }

    fun getNetData() {
        val map= mapOf("order_no" to order_no)
        // The request body is built from a one-entry map keyed "order_no".
        val call=RetrofitCreator.createApi().get_order_details(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call,object : ResponseCallback<OrderDetailResult>(){
            override fun onSuccess(result: OrderDetailResult?) {
                dismissLoadingDialog()
                // Expects both result and result.data to be non-null; the !! operators throw if
                // either is null.
                dealData(result!!.data!!)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    /**
     * Maps order_status to visibility. Status 1 shows the bottom bar with pay and cancel; 2 or 4
     * show only delete; 3 hides the bottom bar and shows the completion time; any other value
     * shows the bar with no buttons.
     */
    fun dealData(data: OrderBean) {
        pay_type=data.pay_type

        // The status and vip_gift_id reach the adapter before the items are added, so the refresh
        // below draws every row with them.
        adapter!!.setOrderStatus(data.order_status,data.vip_gift_id)
        mlist.addAll(
            data.order_item!!)
        adapter!!.notifyDataSetChanged()

        //价钱框
        mBinding.IVPrice.setRightText("¥"+data.total)
        mBinding.pvActualPrice.setPrice(data.actual_total)
        // Kept for showPayTypeDialog, which forces it non-null.
        actual_total=data.actual_total

        //基础信息
        mBinding.tvOrderNo.text=data.order_no
        mBinding.tvOrderTime.text="下单时间："+data.create_at
        mBinding.tvPayType.text="支付方式："+data.pay_type_str
        // TextUtils.isEmpty treats null as empty, so the row is hidden when there is no payment
        // method text.
        mBinding.tvPayType.visibility=if(TextUtils.isEmpty(data.pay_type_str)) View.GONE else View.VISIBLE
        mBinding.tvCompleteTime.text="完成时间："+data.complete_time
        mBinding.tvCompleteTime.visibility=if(data.order_status==3) View.VISIBLE else View.GONE

        //按钮
        mBinding.llBottom.visibility=if(data.order_status==3) View.GONE else View.VISIBLE
        mBinding.rtvToPay.visibility=if(data.order_status==1) View.VISIBLE else View.GONE
        mBinding.rtvCancelOrder.visibility=if(data.order_status==1) View.VISIBLE else View.GONE
        mBinding.rtvDeleteOrder.visibility=if(data.order_status==2||data.order_status==4) View.VISIBLE else View.GONE


    }

    //关闭页面
fun close_act(){
    // Shared by the cancel, delete and password-confirm paths. The event is posted before finish
    // so listeners can reload the order list.
    val updateEvent= UpdateEvent()
    updateEvent.isRefreshData=true
    EventBus.getDefault().post(updateEvent)
    finish()
}

    //取消订单
    fun showdialog1() {
        val dialog= TigDialog2(this)
        dialog.setMessage("是否取消订单？","确定","取消")
        dialog.setOkLisenter(object : TigDialog2.onOkLisenter{
            override fun OK() {
                showLoadingDialog()
                cancel_order()
            }
        })
        dialog.show()
    }

    fun cancel_order(){
        val map= mapOf("order_no" to order_no)
        val call=RetrofitCreator.createApi().cancle_order(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call,object : ResponseCallback<HttpResult>(){
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                close_act()

            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)

            }

        })
    }

//删除订单
    fun showdialog2() {
        val dialog= TigDialog2(this)
        dialog.setMessage("是否删除订单？","确定","取消")
        dialog.setOkLisenter(object : TigDialog2.onOkLisenter{
            override fun OK() {
                showLoadingDialog()
                del_order()
            }
        })
        dialog.show()
    }

    fun del_order(){
        val map= mapOf("order_no" to order_no)
        val call=RetrofitCreator.createApi().del_order(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call,object : ResponseCallback<HttpResult>(){
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                close_act()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }




//提交支付密码
    fun showPsdDialog(){
        // Requires order_no to be set; the !! throws if the intent gave none.
        val dialog= InputPassWordDialog2(this,order_no!!)
        dialog.setOnConfirmListener(object : InputPassWordDialog2.OnConfirmListener {
            override fun onResetListener() {
                //忘记密码
                startActivity(Intent(this@OrderDetailAct,
                    CheckDealPsdAct::class.java))
            }

            override fun onOKListener() {
                close_act()
            }

        })
        dialog.show()
    }

   /**
    * Stays null until dealData runs, so opening the pay-type dialog before the details load throws
    * at actual_total!!.
    */
   var actual_total:String?=null

    //获取退货商品数据
    fun getReturnData(item_id:Int){
        // Sends the tapped item's item_id together with order_no. The returned data is handed
        // unchanged to ReturnGoodDialog.
        val map= mapOf("order_no" to order_no,"item_id" to item_id)
        val call=RetrofitCreator.createApi().return_goods(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call,object : ResponseCallback<ReturnGoodsResult>(){
            override fun onSuccess(result: ReturnGoodsResult?) {
                dismissLoadingDialog()
                show_return_dialog(result!!.data)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    fun show_return_dialog(data:ReturnGoodsResult.Data?){
        val dialog= ReturnGoodDialog(this,data)
        dialog.setOkLisenter(object : ReturnGoodDialog.onOkLisenter{
            override fun OK() {
                // Repeats the close_act steps: post the refresh event, then finish.
                val updateEvent= UpdateEvent()
                updateEvent.isRefreshData=true
                EventBus.getDefault().post(updateEvent)
                finish()
            }
        })
        dialog.show()
    }

    fun showPayTypeDialog(){
        val dialog= PayTypeDialog(this,actual_total!!)
        dialog.setOkLisenter(object : PayTypeDialog.onOkLisenter {
            override fun OK(type: Int) {
                // Type 0 opens the password dialog, 1 starts the WeChat step and 2 the Alipay
                // step; any other value does nothing.
                when(type){
                    0->showPsdDialog()
                    1-> pre_wechat_pay()
                    2->pre_ali_pay()
                }
            }
        })
        dialog.show()
    }

    /**
     * Receives the outcome of a payment. Only success refreshes listeners and closes the screen;
     * on failure the screen stays open.
     */
    override fun dealPayResult(b: Boolean) {
        if(b){
            val updateEvent= UpdateEvent()
            updateEvent.isRefreshData=true
            EventBus.getDefault().post(updateEvent)
            finish()
        }

    }

}
