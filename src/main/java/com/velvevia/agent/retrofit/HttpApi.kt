/*
 * Declares the agent app's server endpoints as a Retrofit interface. Every method is a POST to an
 * absolute path under /agent/, and Retrofit turns each call into a Call<T> whose JSON reply Gson
 * decodes into the named result class. RetrofitCreator.createApi builds the implementation from
 * its shared Retrofit instance, callers fill most bodies with RetrofitCreator.getRequestBody, and
 * RetrofitCreator.requestData enqueues the Call. Because requestData casts every reply to
 * HttpResult, a reply type that is not an HttpResult fails that cast and is reported as code -3.
 * HttpResult itself is used where only code and msg matter.
 */
package com.velvevia.agent.retrofit

import com.example.base.bean.HttpResult
import com.example.base.update.VersionResult
import com.velvevia.agent.bean.UploadResult
import com.velvevia.agent.bean.cloud.LogisticsResult
import com.velvevia.agent.bean.gift.GiftGoodDetailResult
import com.velvevia.agent.bean.gift.GiftListResult
import com.velvevia.agent.bean.gift.IsGiftResult
import com.velvevia.agent.bean.home.HealthNewsListResult
import com.velvevia.agent.bean.home.HomeStatisticsResult
import com.velvevia.agent.bean.set.BankListResult
import com.velvevia.agent.bean.set.CashHintResult
import com.velvevia.agent.bean.set.GetUrlResult
import com.velvevia.agent.bean.set.IdBackResult
import com.velvevia.agent.bean.set.IdFaceResult
import com.velvevia.agent.bean.set.ORCBankResult
import com.velvevia.agent.bean.shopmall.AliPayResult
import com.velvevia.agent.bean.shopmall.AllGoodListResult
import com.velvevia.agent.bean.shopmall.CreateOrderResult
import com.velvevia.agent.bean.shopmall.GoodCartListResult
import com.velvevia.agent.bean.shopmall.GoodCartNumberResult
import com.velvevia.agent.bean.shopmall.GoodCateResult
import com.velvevia.agent.bean.shopmall.GoodDetailResult
import com.velvevia.agent.bean.shopmall.GoodListResult
import com.velvevia.agent.bean.shopmall.OrderDetailResult
import com.velvevia.agent.bean.shopmall.OrderListResult
import com.velvevia.agent.bean.shopmall.ReturnGoodsResult
import com.velvevia.agent.bean.shopmall.WechatPayResult
import com.velvevia.agent.bean.user.AddressListResult
import com.velvevia.agent.bean.user.AibeanListResult
import com.velvevia.agent.bean.user.BalanceRecordResult
import com.velvevia.agent.bean.user.CaptchaResult
import com.velvevia.agent.bean.user.CheckPhoneResult
import com.velvevia.agent.bean.user.ExchangeToMoneyResult
import com.velvevia.agent.bean.user.InviteListResult
import com.velvevia.agent.bean.user.LevelListResult
import com.velvevia.agent.bean.user.LevelResult
import com.velvevia.agent.bean.user.LoginResult
import com.velvevia.agent.bean.user.RegisterResult
import com.velvevia.agent.bean.user.ServiceResult
import com.velvevia.agent.bean.user.SignInInfoResult
import com.velvevia.agent.bean.user.SignInResult
import com.velvevia.agent.bean.user.SignInTaskResult
import com.velvevia.agent.bean.user.TeamListResult
import com.velvevia.agent.bean.user.TeamPerformResult
import com.velvevia.agent.bean.user.TeamReportTopResult
import com.velvevia.agent.bean.user.TeamResult
import com.velvevia.agent.bean.user.UserInfoResult
import com.velvevia.agent.bean.user.WalletResult

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * A returned Call does nothing until it is enqueued or executed, and each Call runs only once, so
 * reuse needs clone() or a fresh method call. Paths begin with a slash, so they replace any path
 * in the base URL and keep only its host. Methods without a parameter send an empty POST, and
 * uploadImage alone is multipart, needing a caller-built MultipartBody.Part. upload_id_card_face
 * and upload_id_card_back post to the same path and differ only in the class the reply is decoded
 * into, while get_order_details and get_refund_details both decode OrderDetailResult.
 */
interface HttpApi {
    /**
     * 文件上传
     *
     * @param file 图片文件
     */
    @Multipart
    @POST("/agent/file/upload_img")
    fun uploadImage(@Part file: MultipartBody.Part): Call<UploadResult>

    /**
     * 获取验证码图片
     */
    @POST("/agent/public/captcha")
    fun captcha(): Call<CaptchaResult>

    /**
     * 获取验证码
     */
    @POST("/agent/public/send_mess")
    fun getCode(@Body body: RequestBody): Call<HttpResult>

    /**
     * 注册
     */
    @POST("/agent/user/register")
    fun register(@Body body: RequestBody): Call<RegisterResult>

    /**
     * 登录
     */
    @POST("/agent/user/login")
    fun login(@Body body: RequestBody): Call<LoginResult>

    /**
     * 找回登录密码时确认手机号
     */
    @POST("/agent/user/find_password")
    fun check_login_phone(@Body body: RequestBody): Call<CheckPhoneResult>

    /**
     * 找回登录密码
     */
    @POST("/agent/user/find_password_set")
    fun forgot_login_psd(@Body body: RequestBody): Call<HttpResult>
    /**
     * 账户注销退出
     */
    @POST("/agent/user/cancel")
    fun logout(): Call<HttpResult>

    /**
     * 确认手机号
     */
    @POST("/agent/user/trade_password")
    fun check_deal_phone(@Body body: RequestBody): Call<CheckPhoneResult>

    /**
     * 设置交易密码
     */
    @POST("/agent/user/trade_password_set")
    fun set_deal_psd(@Body body: RequestBody): Call<HttpResult>

    /**
     * 重置登录密码
     */
    @POST("/agent/user/reset_password")
    fun reset_login_psd(@Body body: RequestBody): Call<HttpResult>

    /**
     * app版本检测
     */
    @POST("/agent/public/get_app_version")
    fun get_app_version() : Call<VersionResult>

    /**
     * 钱包信息
     */
    @POST("/agent/report/get_wallet")
    fun get_wallet(): Call<WalletResult>

    /**
     * 联系我们
     */
    @POST("/agent/index/contact_us")
    fun service() : Call<ServiceResult>

    /**
     * 编辑用户头像
     */
    @POST("/agent/user/edit_header_img")
    fun edit_user_head(@Body body: RequestBody): Call<HttpResult>

    /**
     * 保存编辑用户昵称
     */
    @POST("/agent/user/edit_nick_name")
    fun edit_user_name(@Body body: RequestBody): Call<HttpResult>


    /**
     * 获取首页统计数据
     */
    @POST("/agent/index/index")
    fun home_statistics() : Call<HomeStatisticsResult>

    /**
     * 个人中心信息
     */
    @POST("/agent/user/info")
    fun user_info() : Call<UserInfoResult>

    /**
     * 查询团队
     */
    @POST("/agent/user/my_team")
    fun my_team() : Call<TeamResult>


    /**
     * 选择团队
     */
    @POST("/agent/user/update_team")
    fun select_team(@Body body: RequestBody): Call<HttpResult>

    /**
     * 团队列表
     */
    @POST("/agent/user/team_list")
    fun get_team_list() : Call<TeamListResult>

    /**
     * 等级列表
     */
    @POST("/agent/user/level")
    fun level_list() : Call<LevelListResult>

    /**
     * 查询等级状态
     */
    @POST("/agent/user/levelState")
    fun level_state() : Call<LevelResult>

    /**
     * 提交认证信息
     */
    @POST("/agent/identity/upIdentityInfo")
    fun identity_authentication(@Body body: RequestBody): Call<HttpResult>


    /**
     * 查询协议链接
     */
    @POST("/agent/identity/agreement_url")
    fun get_agreement_url() : Call<GetUrlResult>


    /**
     * 获取用户银行卡列表
     */
    @POST("/agent/identity/bank_list")
    fun get_bank_list() : Call<BankListResult>


    /**
     * 上传身份证正面
     */
    @POST("/agent/identity/id_card")
    fun upload_id_card_face(@Body body: RequestBody): Call<IdFaceResult>


    /**
     * 上传身份证背面
     */
    @POST("/agent/identity/id_card")
    fun upload_id_card_back(@Body body: RequestBody): Call<IdBackResult>

    /**
     * 上传银行卡正面
     */
    @POST("/agent/identity/bank_card")
    fun upload_bank_card(@Body body: RequestBody): Call<ORCBankResult>

    /**
     * 添加银行卡
     */
    @POST("/agent/identity/upBankInfo")
    fun add_bank(@Body body: RequestBody): Call<HttpResult>

    /**
     * 获取签到任务列表
     */
    @POST("/agent/task/list")
    fun task_list() : Call<SignInTaskResult>

    /**
     * 提交任务记录
     */
    @POST("/agent/task/record")
    fun task_record(@Body body: RequestBody): Call<HttpResult>

    /**
     * 提交签到结果
     */
    @POST("/agent/task/sign_record")
    fun sign_record() : Call<SignInResult>

    /**
     * 获取签到信息
     */
    @POST("/agent/task/sign_list")
    fun sign_list() : Call<SignInInfoResult>

    /**
     * 提现提示信息
     */
    @POST("/agent/user/cash_hint")
    fun cash_hint() : Call<CashHintResult>

    /**
     * 判断是否可以提现
     */
    @POST("/agent/user/can_cash")
    fun judge_withdrawal() : Call<HttpResult>

    /**
     * 提现锁定
     */
    @POST("/agent/user/cash_lock")
    fun cash_lock() : Call<HttpResult>

    /**
     * 兑换成现金
     */
    @POST("/agent/user/exchange_money")
    fun exchange_money() : Call<ExchangeToMoneyResult>

    /**
     * 余额提现
     */
    @POST("/agent/user/withdrawal")
    fun withdrawal(@Body body: RequestBody): Call<HttpResult>

    /**
     * 编辑推荐人
     */
    @POST("/agent/user/edit_rec")
    fun edit_superior(@Body body: RequestBody): Call<HttpResult>

    /**
     * 获取邀请码
     */
    @POST("/agent/user/invite_info")
    fun get_invite_code() : Call<InviteListResult>

    /**
     * 获取余额记录
     */
    @POST("/agent/report/get_balance_record")
    fun get_balance_record(@Body body: RequestBody): Call<BalanceRecordResult>

    /**
     * 获取爱豆记录
     */
    @POST("/agent/report/get_aibean_record")
    fun get_aibean_record(@Body body: RequestBody): Call<AibeanListResult>

    /**
     * 获取团队业绩统计
     */
    @POST("/agent/report/get_team_report_top")
    fun get_team_report_top() : Call<TeamReportTopResult>

    /**
     * 获取团队业绩明细
     */
    @POST("/agent/report/get_team_report_bottom")
    fun get_team_report_bottom(@Body body: RequestBody): Call<TeamPerformResult>

    /**
     * 获取地址列表
     */
    @POST("/agent/user/list_address")
    fun get_address_list() : Call<AddressListResult>

    /**
     * 添加地址
     */
    @POST("/agent/user/add_address")
    fun add_address(@Body body: RequestBody): Call<HttpResult>

    /**
     * 编辑地址
     */
    @POST("/agent/user/edit_address")
    fun edit_address(@Body body: RequestBody): Call<HttpResult>

    /**
     * 删除地址
     */
    @POST("/agent/user/del_address")
    fun delete_address(@Body body: RequestBody): Call<HttpResult>

    /**
     * 商城分类
     */
    @POST("/agent/mall/get_goods_cate")
    fun get_goods_cate() : Call<GoodCateResult>

    /**
     * 获取所有商城商品
     */
    @POST("/agent/mall/get_all_goods")
    fun get_all_goods() : Call<AllGoodListResult>

    /**
     * 搜索商城商品
     */
    @POST("/agent/mall/get_search_goods_list")
    fun get_goods_list(@Body body: RequestBody): Call<GoodListResult>

    /**
     * 商品详情
     */
    @POST("/agent/mall/get_goods_detail")
    fun get_goods_detail(@Body body: RequestBody): Call<GoodDetailResult>

    /**
     * 添加购物车
     */
    @POST("/agent/mall/add_cart")
    fun add_cart(@Body body: RequestBody): Call<HttpResult>

    /**
     * 购物车列表
     */
    @POST("/agent/mall/get_cart_list")
    fun get_cart_list() : Call<GoodCartListResult>

    /**
     * 购物车中商品数量
     */
    @POST("/agent/mall/get_cart_num")
    fun get_cart_num() : Call<GoodCartNumberResult>

    /**
     * 删除购物车商品
     */
    @POST("/agent/mall/del_cart_goods")
    fun del_cart_goods(@Body body: RequestBody): Call<HttpResult>

    /**
     * 创建订单
     */
    @POST("/agent/mall/create_order")
    fun create_order(@Body body: RequestBody): Call<CreateOrderResult>

    /**
     * 支付宝预支付
     */
    @POST("/agent/pay/alipay")
    fun pre_pay_alipay(@Body body: RequestBody): Call<AliPayResult>

    /**
     * 微信预支付
     */
    @POST("/agent/pay/wechat")
    fun pre_pay_wechat(@Body body: RequestBody): Call<WechatPayResult>

    /**
     * 订单列表
     */
    @POST("/agent/mall/get_order_list")
    fun get_order_list(@Body body: RequestBody): Call<OrderListResult>

    /**
     * 订单详情
     */
    @POST("/agent/mall/get_order_details")
    fun get_order_details(@Body body: RequestBody): Call<OrderDetailResult>

    /**
     * 退货
     */
    @POST("/agent/mall/refunds")
    fun return_good(@Body body: RequestBody): Call<HttpResult>

    /**
     * 删除订单
     */
    @POST("/agent/mall/del_order")
    fun del_order(@Body body: RequestBody): Call<HttpResult>

    /**
     * 取消订单
     */
    @POST("/agent/mall/cancle_order")
    fun cancle_order(@Body body: RequestBody): Call<HttpResult>

    /**
     * 健康资讯列表
     */
    @POST("/agent/health/news")
    fun health_news_list() : Call<HealthNewsListResult>

    /**
     * 爱豆支付
     */
    @POST("/agent/mall/ai_bean_pay")
    fun ai_bean_pay(@Body body: RequestBody): Call<HttpResult>

    /**
     * 退货单列表
     */
    @POST("/agent/mall/return_goods")
    fun return_goods(@Body body: RequestBody): Call<ReturnGoodsResult>

    /**
     * 退货单详情
     */
    @POST("/agent/mall/get_refund_details")
    fun get_refund_details(@Body body: RequestBody): Call<OrderDetailResult>

    /**
     * 余额支付
     */
    @POST("/agent/mall/balance_pay")
    fun balance_pay(@Body body: RequestBody): Call<HttpResult>

    /**
     * 云仓商品列表
     */
    @POST("/agent/cloud/get_search_goods_list")
    fun get_cloud_goods_list(@Body body: RequestBody): Call<GoodListResult>

    /**
     * 获取云仓商品详情
     */
    @POST("/agent/cloud/get_goods_detail")
    fun get_cloud_goods_detail(@Body body: RequestBody): Call<GoodDetailResult>

    /**
     * 云仓添加购物车
     */
    @POST("/agent/cloud/add_cart")
    fun cloud_add_cart(@Body body: RequestBody): Call<HttpResult>

    /**
     * 云仓拿货购物车
     */
    @POST("/agent/cloud/get_cart_list")
    fun get_cloud_cart_list() : Call<GoodCartListResult>

    /**
     * 云仓删除购物车
     */
    @POST("/agent/cloud/del_cart_goods")
    fun cloud_del_cart_goods(@Body body: RequestBody): Call<HttpResult>

    /**
     * 云仓下单
     */
    @POST("/agent/cloud/create_pick_order")
    fun cloud_add_order(@Body body: RequestBody): Call<CreateOrderResult>

    /**
     * 云仓订单列表
     */
    @POST("/agent/cloud/get_order_list")
    fun get_clous_order_list(@Body body: RequestBody): Call<OrderListResult>

    /**
     * 云仓订单详情
     */
    @POST("/agent/cloud/get_order_details")
    fun get_cloud_order_details(@Body body: RequestBody): Call<OrderDetailResult>

    /**
     * 获取订单物流
     */
    @POST("/agent/cloud/get_order_deliver")
    fun get_order_deliver(@Body body: RequestBody): Call<LogisticsResult>

    /**
     * 延长收货时间
     */
    @POST("/agent/cloud/delay_receive_time")
    fun delay_receive_time(@Body body: RequestBody): Call<HttpResult>

    /**
     * 确认收货
     */
    @POST("/agent/cloud/confirm_received")
    fun confirm_received(@Body body: RequestBody): Call<HttpResult>

    /**
     * 检测是否打开礼包弹窗
     */
    @POST("/agent/gift/is_pop")
    fun is_pop() : Call<IsGiftResult>

    /**
     * 获取礼包列表
     */
    @POST("/agent/gift/gift_list")
    fun gift_list() : Call<GiftListResult>

    /**
     * 获取礼包详情
     */
    @POST("/agent/gift/gift_details")
    fun gift_details(@Body body: RequestBody): Call<GiftGoodDetailResult>

    /**
     * 创建礼包订单
     */
    @POST("/agent/gift/create_gift_order")
    fun gift_create_order(@Body body: RequestBody): Call<CreateOrderResult>
}
