/*
 * Shows one cloud order's detail screen, keyed by the "order_no" extra that initData reads from
 * the launch intent. initData starts two independent requests: the delivery lookup fills the
 * address or tracking panel through dealData1, and the order details request fills the item list,
 * times and button visibility through dealData. order_status values 1, 2 and 3 decide which views
 * appear. Extending or confirming receipt each go through a dialog and then a request, and on
 * success close_act broadcasts a refresh event and finishes the screen.
 */
package com.velvevia.agent.activity.cloud

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.dialog.TigDialog1
import com.example.base.utils.AppUtil
import com.example.base.utils.PaceItemDecoration1
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.adapter.shopmall.GoodAdapter6
import com.velvevia.agent.bean.cloud.LogisticsResult
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.OrderBean
import com.velvevia.agent.bean.shopmall.OrderDetailResult
import com.velvevia.agent.databinding.ActCloudOrderDetailBinding
import com.velvevia.agent.dialog.ReceiveGoodDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import org.greenrobot.eventbus.EventBus

class CloudOrderDetailAct :BaseAct() {
    /**
     * Every view access goes through this binding, so it must be inflated before initView or any
     * callback touches a view.
     */
    private lateinit var mBinding: ActCloudOrderDetailBinding

    override fun loadContentView(): View {
        mBinding = ActCloudOrderDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }
    /**
     * Stays null if the launch intent lacks the extra, and is then sent as a null value in every
     * request map and to the copy and logistics actions.
     */
    var order_no: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.setRightImage(View.OnClickListener {
            startActivity(Intent(this,ServiceAct::class.java))
        }, R.mipmap.icon_service_02)

        // The adapter keeps a reference to mlist, so dealData refills that same list in place and
        // notifies instead of replacing it.
        adapter = GoodAdapter6(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration1(this, 9, 15, 0))

        mBinding.rtvCopy.setOnClickListener {
            AppUtil.copyContent(order_no)
        }
        mBinding.rtvLogistcs.setOnClickListener {
            // Reassigns the activity's own intent property; order_no was already read from the
            // launch intent in initData, so the value passed here is unaffected.
            intent = Intent(this,LogisticsAct::class.java)
            intent.putExtra("order_no",order_no)
            startActivity(intent)
        }
        mBinding.rtvDelayReceive.setOnClickListener {
            showdialog1()
        }
        mBinding.rtvSureReceive.setOnClickListener {
            showdialog()
        }
    }
    var adapter: GoodAdapter6? = null

    val mlist = ArrayList<GoodBean>()

    override fun initData() {
        // Read before either request starts, because both put it in their request body.
        order_no = intent.getStringExtra("order_no")
        showLoadingDialog()
        // Both requests run concurrently and may answer in either order; dealData1 and dealData
        // write mostly separate views, so the order does not change what is shown.
        getLogisticsData()
        getNetData()

    }

    fun getLogisticsData(){
        val map = HashMap<String,Any?>()
        map["order_no"] = order_no

        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_order_deliver(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<LogisticsResult>(){
                override fun onSuccess(result: LogisticsResult?) {
                    // Both the result and its data are force-unwrapped, so a response without data
                    // throws here instead of reaching dealData1.
                    dealData1(result!!.data!!)
                }

                override fun onFail(code: Int, msg: String) {
                    StyleToastView.showToastShort(msg)
                }
            }
        )
    }

    fun dealData1(data: LogisticsResult.Data){
        // Status 1 fills the delivery contact and address; any other status takes the title from
        // order_status_str and shows tracking text instead.
        if(data.order_status == 1) {
            mBinding.titleView.setTitle("待发货")

            mBinding.tvName.text = data.delivery_name
            mBinding.tvPhone.text = data.delivery_phone
            mBinding.tvAddress.text = data.delivery_province + data.delivery_city + data.delivery_district + data.delivery_address

        }else{
            mBinding.titleView.setTitle(data.order_status_str)

            mBinding.tvLogisticsStr.text = data.state_str
            // The receive time row is visible only for status 2, yet its text is set for every
            // non-1 status.
            mBinding.tvTime.visibility =  if(data.order_status == 2) View.VISIBLE else View.GONE
            mBinding.tvTime.text = data.receive_time
            // An empty or null trace_list leaves the station text blank; only the newest entry at
            // index 0 is shown.
            mBinding.tvAcceptStation.text = data.trace_list?.firstOrNull()?.AcceptStation

        }
    }

    fun getNetData(){
        val map = HashMap<String,Any?>()
        map["order_no"] = order_no

        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_cloud_order_details(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<OrderDetailResult>(){
                override fun onSuccess(result: OrderDetailResult?) {
                   // Only this startup callback closes the loading dialog from initData, whether
                   // or not the delivery lookup has already answered.
                   dismissLoadingDialog()
                    dealData(result!!.data!!)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            }
        )
    }

    fun dealData(data: OrderBean){
        // Visibility rules by status: 1 shows the address panel; above 1 shows the logistics
        // panel, bottom bar and logistics button; exactly 2 adds the delay and confirm buttons; 3
        // shows the completion time. For status 2, the address panel and completion time are
        // hidden while the logistics panel, bottom bar and all three buttons appear.
        mBinding.rrlAddress.visibility = if(data.order_status == 1) View.VISIBLE else View.GONE
        mBinding.rllLogistics.visibility = if(data.order_status >1) View.VISIBLE else View.GONE

        mlist.clear()
        // order_item is force-unwrapped; an empty list simply leaves the recycler empty.
        mlist.addAll(data.order_item!!)
        adapter!!.notifyDataSetChanged()

        mBinding.tvOrderNo.text = data.order_no
        mBinding.tvOrderTime.text = "下单时间："+data.create_at
        mBinding.tvSendTime.text = "发货时间："+data.deliver_time
        mBinding.tvSendTime.visibility = if(data.order_status == 1) View.GONE else View.VISIBLE
        mBinding.tvCompleteTime.text = "完成时间："+data.complete_time
        mBinding.tvCompleteTime.visibility = if(data.order_status == 3) View.VISIBLE else View.GONE

        mBinding.llBottom.visibility = if(data.order_status>1) View.VISIBLE else View.GONE
        mBinding.rtvLogistcs.visibility = if(data.order_status>1) View.VISIBLE else View.GONE
        mBinding.rtvDelayReceive.visibility = if(data.order_status == 2) View.VISIBLE else View.GONE
        mBinding.rtvSureReceive.visibility = if(data.order_status == 2) View.VISIBLE else View.GONE
    }



    //延长收货
    fun showdialog1(){
        val dialog = ReceiveGoodDialog(this)
        dialog.setOkLisenter(object : ReceiveGoodDialog.onOkLisenter{
            override fun OK() {
                delay_received()
            }
        })
        dialog.show()
    }

    /**
     * Runs only after the user confirms in ReceiveGoodDialog. On success the screen is closed
     * through close_act rather than reloaded here, so the new receipt deadline is never shown on
     * this screen.
     */
    fun delay_received(){
        val map = HashMap<String,Any?>()
        map["order_no"] = order_no

        RetrofitCreator.requestData(
            RetrofitCreator.createApi().delay_receive_time(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<HttpResult>(){
                override fun onSuccess(result: HttpResult?) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort("延长收货成功！")

                    close_act()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            }
        )
    }



    fun showdialog(){
        val dialog = TigDialog1(this)
        dialog.setMessage("确认已经收到商品？","确认","取消")
        dialog.setOkLisenter(object : TigDialog1.onOkLisenter{
            override fun OK() {
                confirm_received()
            }
        })
        dialog.show()
    }
    /**
     * Runs only after the user taps the confirm button of the TigDialog1 prompt; cancelling sends
     * nothing.
     */
    fun confirm_received(){
        val map = HashMap<String,Any?>()
        map["order_no"] = order_no

        RetrofitCreator.requestData(
            RetrofitCreator.createApi().confirm_received(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<HttpResult>(){
                override fun onSuccess(result: HttpResult?) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort("收货成功！")

                    close_act()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            }
        )
    }

    /**
     * Posts the refresh event before finishing so that subscribers registered elsewhere reload
     * their order data once this screen is gone.
     */
    fun close_act(){
        val event = UpdateEvent()
        event.isRefreshData = true
        EventBus.getDefault().post(event)

        finish()
    }

}
