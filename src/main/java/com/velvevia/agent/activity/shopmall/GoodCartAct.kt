/*
 * Shows a two-tab purchase cart, mall (type 0) and cloud (type 1), whose items are loaded from the
 * server into one shared list that backs the RecyclerView adapter. The type field decides which
 * endpoint loads or deletes items and which field makes an item selectable: status for mall,
 * surplus_stocks for cloud. Switching tabs reloads the list and resets the select-all icon and the
 * total. The adapter calls back into OnRefreshPrice and delete. Checkout and delete both read the
 * isSelect flags on the shared list, and checkout checks minimum quantities before opening the
 * order screen that matches the pay button's label.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.bean.HttpResult
import com.example.base.dialog.TigDialog1
import com.example.base.utils.MyLog
import com.example.base.utils.PaceItemDecoration
import com.example.base.utils.StringUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.cloud.CloudAddOrderAct
import com.velvevia.agent.adapter.shopmall.GoodCartAdapter
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.GoodCartListResult
import com.velvevia.agent.bean.shopmall.GoodCartNumberResult
import com.velvevia.agent.databinding.ActGoodCartBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import java.text.DecimalFormat

class GoodCartAct:BaseAct(),
    GoodCartAdapter.OnRefreshPriceListener{
    private lateinit var mBinding: ActGoodCartBinding

    /**
     * 0 means mall and 1 means cloud; it starts from the "type" intent extra, defaulting to 0. Any
     * other value makes change_type_show load nothing.
     */
    var type=0
    var isAll=false
    /**
     * The adapter receives this same list instance, so it is always cleared and refilled in place
     * rather than reassigned; the adapter only redraws after a notify call.
     */
    private val mlist= ArrayList<GoodBean>()
    private var adapter:GoodCartAdapter?=null
    override fun loadContentView(): View {
        mBinding= ActGoodCartBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        type= intent.getIntExtra("type",0)
        // Acts only when leaving the cloud tab, so tapping the tab that is already open does
        // nothing.
        mBinding.rlMall.setOnClickListener {
            if(type==1){
                type=0
                isAll=false
                showLoadingDialog()
                getMallData()
                mBinding.tv1.textSize = 18f
                mBinding.tv1.setTextColor(Color.parseColor("#04C557"))
                mBinding.tv2.textSize=14f
                mBinding.tv2.setTextColor(Color.parseColor("#727272"))
                buttom_show()
                // The rtvPay click handler picks the order screen by comparing this label, so
                // these labels and that comparison must stay the same.
                mBinding.rtvPay.text="结算"
            }
        }
        mBinding.rlCloud.setOnClickListener {
            if(type==0) {
                type=1
                showLoadingDialog()
                getCloudData()
                mBinding.tv1.textSize = 14f
                mBinding.tv1.setTextColor(Color.parseColor("#727272"))
                mBinding.tv2.textSize=18f
                mBinding.tv2.setTextColor(Color.parseColor("#04C557"))
                buttom_show()
                mBinding.rtvPay.text="去提货"
            }
        }
        // Manage mode is tracked only by the button's own text: it hides the total and pay button
        // and shows delete, and the second branch restores them.
        mBinding.tvManager.setOnClickListener {
            if(mBinding.tvManager.text.toString()=="管理"){
                mBinding.tvManager.setText("取消")
                mBinding.llPayPrice.visibility=View.INVISIBLE
                mBinding.rtvPay.visibility=View.GONE
                mBinding.rtvDelete.visibility=View.VISIBLE
            }else{
                mBinding.tvManager.setText("管理")
                mBinding.llPayPrice.visibility=View.VISIBLE
                mBinding.rtvPay.visibility=View.VISIBLE
                mBinding.rtvDelete.visibility=View.GONE
            }
        }
        adapter=GoodCartAdapter(mlist)
        mBinding.recyclerView.adapter=adapter
        mBinding.recyclerView.layoutManager= LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this,10,10))
        adapter!!.setRefreshPriceListener(this)
        mBinding.llSelect.setOnClickListener {
            // Flips select-all, but only items available on the current tab are changed, so
            // unavailable items keep their previous isSelect value.
            isAll=!isAll
            mlist.forEach {
                if(type==0){
                    if(it.status>0){
                        it.isSelect=isAll
                    }
                }else if(type==1){
                    if(it.surplus_stocks>0){
                        it.isSelect=isAll
                    }
                }
            }
            adapter!!.notifyDataSetChanged()
            MyLog.d("isAll:"+isAll)
            mBinding.ivAllSelect.setImageResource(if(isAll) R.mipmap.icon_select_true_01 else R.mipmap.icon_select_false_01)
            // OnRefreshPrice recomputes isAll and the icon from the actual selection counts, after
            // the flip above.
            OnRefreshPrice()
        }
        mBinding.rtvPay.setOnClickListener {
            // selectList builds a new list on every call, so it is rebuilt again for the extra
            // below.
            if(selectList().size==0){
                StyleToastView.showToastShort("请选中商品")
            }else{
                if (judge()){
                    val context=this
                    // Any label other than "结算" leads to CloudAddOrderAct.
                    val pay_action_class= if (mBinding.rtvPay.text.toString()=="结算") AddOrderAct::class.java else CloudAddOrderAct::class.java
                    // Assigns the activity's own intent property, so later reads of intent in this
                    // activity return this new Intent.
                    intent=Intent(context,pay_action_class)
                    intent.putExtra("fromGoodCart",true)
                    intent.putExtra("list",selectList())
                    startActivity(intent)
                }

            }
        }
        mBinding.rtvDelete.setOnClickListener {
            if(selectList().size==0){
                StyleToastView.showToastShort("请选中商品")
            }else{
                // The dialog's OK deletes every selected SKU in one request.
                showdialog()
            }
        }


    }

    /**
     * The count request's callbacks also dismiss the loading dialog that change_type_show opens.
     */
    override fun initData() {
        getGoodCartAmount()
        change_type_show()
    }
    /**
     * Does the same styling as the tab handlers but skips buttom_show, because this is the initial
     * load.
     */
    fun change_type_show(){
        if(type==0){
            showLoadingDialog()
            getMallData()
            mBinding.tv1.textSize = 18f
            mBinding.tv1.setTextColor(Color.parseColor("#04C557"))
            mBinding.tv2.textSize=14f
            mBinding.tv2.setTextColor(Color.parseColor("#727272"))
            mBinding.rtvPay.text="结算"
        }else if(type==1){
            showLoadingDialog()
            getCloudData()
            mBinding.tv1.textSize = 14f
            mBinding.tv1.setTextColor(Color.parseColor("#727272"))
            mBinding.tv2.textSize=18f
            mBinding.tv2.setTextColor(Color.parseColor("#04C557"))
            mBinding.rtvPay.text="去提货"
        }
    }
    //获取采购车商品的数量信息
    fun getGoodCartAmount(){
        // One call returns both tab counts, which are shown in parentheses; the !! assertions
        // throw if result or data is null.
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_cart_num()!!, object :ResponseCallback<GoodCartNumberResult>(){
            override fun onSuccess(result: GoodCartNumberResult?) {
                dismissLoadingDialog()
                mBinding.tvShopmallAmount.text="("+result!!.data!!.mall_cart_count+")"
                mBinding.tvCloudAmount.text="("+result.data!!.cloud_cart_count+")"
            }
            override fun onFail(code: Int, msg: String) {
               dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }
    //获取商城商品数据
    fun getMallData(){
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_cart_list()!!, object :ResponseCallback<GoodCartListResult>(){
            override fun onSuccess(result: GoodCartListResult?) {
                dismissLoadingDialog()
                // Mall and cloud responses both feed dealData, which replaces whatever the list
                // held before.
                dealData(result!!.data!!.list)
            }
            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }
    //获取云仓商品数据
    fun getCloudData(){
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_cloud_cart_list()!!, object: ResponseCallback<GoodCartListResult>(){
            override fun onSuccess(result: GoodCartListResult?) {
                dismissLoadingDialog()
                dealData(result!!.data!!.list)
            }
            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }
    /**
     * Null data throws at the assertion. An empty list shows the empty view and hides the bottom
     * bar.
     */
    fun dealData(data:List<GoodBean>?){
        mlist.clear()
        mlist.addAll(data!!)
        adapter!!.notifyDataSetChanged()
        mBinding.emptyView.visibility=if (mlist.size>0) View.GONE else View.VISIBLE
        mBinding.llBottom.visibility=if (mlist.size>0) View.VISIBLE else View.GONE
    }
    //刷新价钱
    override fun OnRefreshPrice() {
        // For example, 3 available items with 3 selected gives true, and 2 selected gives false.
        isAll=selectList().size==onLineGoodAmount()//如果选中的商品等于在线商品数量，就是全选
        mBinding.ivAllSelect.setImageResource(if(isAll) R.mipmap.icon_select_true_01 else R.mipmap.icon_select_false_01)
        // The total is summed as an integer, amount times the converted price_sale, then divided
        // by 100. For example, amounts 2×1250 and 1×300 sum to 2800, which shows as "28.00".
        var price=0
        mlist.forEach {
            if(it.isSelect){
                price+=it.amount*StringUtil.StringTurnToInt3(it.price_sale)
            }
        }
        MyLog.d("price:$price")
        val i=price.div(100.toDouble())
        MyLog.d("i:$i")
         // The pattern forces at least one integer digit and exactly two decimals, so 0.5 shows as
         // "0.50".
         val decimalFormat=DecimalFormat("#####0.00")
        val result=decimalFormat.format(i)
        mBinding.tvPayPrice.text=result

    }
    //底部全部选中设置为未选中，价格变成0.00
    fun buttom_show(){
        // Runs on tab switch so the old selection state and total don't carry over to the newly
        // loaded list.
        isAll=false
        mBinding.ivAllSelect.setImageResource(R.mipmap.icon_select_false_01)
        mBinding.tvPayPrice.text="0.00"
    }
    /**
     * goods_sku may hold several SKUs joined by commas (see get_delete_code), and type chooses the
     * mall or cloud delete endpoint. On success, the tab counts and the current tab's list are
     * both reloaded.
     */
    override fun delete(goods_sku: String) {
        val map= mapOf("goods_sku" to goods_sku)
        val request_body=if (type==0) RetrofitCreator.createApi().del_cart_goods(RetrofitCreator.getRequestBody(map))!! else RetrofitCreator.createApi().cloud_del_cart_goods(
            RetrofitCreator.getRequestBody(map)
        )!!
        RetrofitCreator.requestData(request_body, object :ResponseCallback<HttpResult>(){
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                getGoodCartAmount()
                if(type==0) getMallData() else getCloudData()
            }
            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }
    //获得在线商品的数量
    fun onLineGoodAmount():Int{
        // An item counts when it is available on the current tab: status > 0 for mall,
        // surplus_stocks > 0 for cloud.
        var amount=0
        mlist.forEach { good->
            if((type==0&&good.status>0)||(type==1&&good.surplus_stocks>0)) amount+=1
        }
        return amount
    }
    //选中的商品列表
    fun selectList():ArrayList<GoodBean>{
        // The returned list is new, but its elements are the same GoodBean objects held in mlist.
        val list=ArrayList<GoodBean>()
        mlist.forEach { good->
            if (good.isSelect) list.add(good)
        }
        return list
    }

    /**
     * Only the OK callback is set here, so cancelling just closes the dialog.
     */
    fun showdialog(){
        val dialog=TigDialog1(this)
        dialog.setMessage("是否删除商品","确认","取消")
        dialog.setOkLisenter(object :TigDialog1.onOkLisenter{
            override fun OK() {
                delete(get_delete_code())
            }
        })
        dialog.show()
    }
    //获取删除的商品sku服务器接口id
    fun get_delete_code():String{
        // Joins selected SKUs in list order, e.g. "a1,b2,c3". A selected item with a null
        // goods_sku throws. Callers check that something is selected first, so the result is never
        // empty there.
        var code=""
        for (i in 0 until mlist.size){
            val bean=mlist[i]
            if(bean.isSelect){
                if(code.isEmpty()){
                    code=bean.goods_sku!!
                }else{
                    code=code+","+bean.goods_sku!!
                }
            }
        }
        return code
    }
    //结算前检查选中商品的数量是否达到最小值
    fun judge():Boolean{
        // Stops at the first selected item below its minimum, showing a toast with its name. Mall
        // items are checked against min_buy_num and cloud items against min_take_num, and an
        // amount equal to the minimum passes.
        mlist.forEach {
            if(it.isSelect&&type==0&&it.amount<it.min_buy_num){
                StyleToastView.showToastShort(it.goods_name+" 购买数量要大于最小值")
                return false
            }
            if(it.isSelect&&type==1&&it.amount<it.min_take_num){
                StyleToastView.showToastShort(it.goods_name+" 提货数量要大于最小值")
                return false
            }
        }

        return true
    }

}
