/*
 * Drives the shop's payment flow end to end against the test server: placing an order from the
 * cart or from a good's buy-now sheet, then paying it from the balance with the trade password, by
 * WeChat or by Alipay, or leaving it unpaid. Each test logs in through home(), which clears the
 * cached profile and waits for the main screen to load it again, so the pay dialog sees the
 * current role and balance. buyNow() produces the order screen's intent from the detail sheet, and
 * payTypes() reads the pay dialog's rows as shown text. Orders stay at status 1 until paid, when
 * they reach 3.
 */
package com.velvevia.agent.mall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.shopmall.AddOrderAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.activity.shopmall.GoodDetailAct
import com.velvevia.agent.activity.shopmall.OrderDetailAct
import com.velvevia.agent.activity.shopmall.OrderListAct
import com.velvevia.agent.activity.shopmall.PayResultAct
import com.velvevia.agent.activity.user.CheckDealPsdAct
import com.velvevia.agent.wxapi.WXPayEntryActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PayTest : MallTest() {
    /** Logs in and opens the main screen, which loads the user's profile as the app does. */
    private fun home(): MainActivity {
        login()
        // Clearing the cached profile first means the wait below only ends on a load made by this
        // main screen, not one left by an earlier test.
        MyApplication.userInfoBean = null
        val main = start(MainActivity::class.java)
        waitUntil("profile") { MyApplication.userInfoBean != null }
        return main
    }

    /**
     * Reads every row of the pay-type list in adapter order, so a comparison also checks which
     * methods are offered and in what order.
     */
    private fun payTypes(): List<String> = dialog().view<RecyclerView>("rvPayType").let { l -> (0 until l.adapter!!.itemCount).map { l.row(it).shown() } }

    @Test
    fun cartOrderPaidFromTheBalanceWithTheTradePassword() {
        val main = home()
        // Puts two of one SKU in the cart through the API, so the cart screen has exactly one line
        // to select.
        api("mall/add_cart", "goods_sku" to "G1001-11", "amounts" to 2)
        main.view<View>("rb_mine").performClick()
        main.view<View>("IV_goodcart").performClick()
        val cart = follow(main, GoodCartAct::class.java)
        waitUntil("cart") { cart.view<RecyclerView>("recyclerView").adapter!!.itemCount == 1 }
        cart.view<View>("ll_select").performClick()
        cart.view<View>("rtv_pay").performClick()
        val order = follow(cart, AddOrderAct::class.java)
        // 59.00 each times 2 gives the 118.00 total checked on the next line and stored on the
        // server's order.
        assertTrue(order.view<RecyclerView>("recyclerView").row(0).shown().endsWith("¥ 59.00 x 2"))
        assertEquals("118.00", order.view<View>("tv_pay_price").shown())
        order.view<View>("rtvSubmit").performClick()
        // order_no is set once the server has created the order, which is also when the pay dialog
        // appears.
        waitUntil("order") { order.order_no != null }
        val placed = server.orders(PHONE).single()
        assertEquals(listOf(order.order_no, 1, 118.0), listOf(placed.order_no, placed.status, placed.total))
        // Placing the order from the cart empties the cart on the server.
        assertTrue(server.account(PHONE).cart.isEmpty())
        // The balance entry shows the account's 500.00 and comes first, so it is the choice when
        // submitting without a tap.
        assertEquals(listOf("余额 (¥500.00元)", "微信", "支付宝"), payTypes())
        dialog().view<View>("rtvSubmit").performClick()

        val keypad = dialog()
        keypad.type("1111111") // a seventh tap sends no second try
        // The server refuses the wrong password, counts one error and reports four tries left,
        // while the order stays at status 1.
        waitUntil("refused") { toast() == "交易密码错误，还可输入4次" }
        assertEquals(1, server.account(PHONE).pwd_errors)
        assertTrue(keypad.view<View>("tv_error_tip").isShown)
        assertEquals(1, placed.status)
        keypad.type("123456")
        val result = follow(order, PayResultAct::class.java)
        assertEquals(listOf(3, "余额支付"), listOf(placed.status, placed.pay_type_str))
        // 500 minus 118 leaves 382 on the balance.
        assertEquals(382.0, server.account(PHONE).balance, 0.001)
        // Paying also books the bought SKU into the account's cloud stock.
        assertEquals(22, server.account(PHONE).cloud["G1001-11"])
        assertEquals("支付成功", result.view<View>("tv_result").shown())
        // The result screen's order-list button leads to the detail of this same order.
        result.view<View>("rtv_order_list").performClick()
        assertEquals(placed.order_no, follow(result, OrderDetailAct::class.java).order_no)
    }

    @Test
    fun withoutATradePasswordTheBalanceLeadsToSettingOneAndRoleOneHasNoBalance() {
        // With no trade password on the account, choosing the balance asks to set one instead of
        // showing the keypad.
        server.account(PHONE).trade_password = null
        home()
        val order = start(AddOrderAct::class.java, buyNow())
        order.view<View>("rtvSubmit").performClick()
        waitUntil("pay types") { order.order_no != null }
        dialog().view<View>("rtvSubmit").performClick()
        dialog().view<View>("tv_ok").performClick()
        // Confirming the prompt starts the password-setting screen.
        assertEquals(CheckDealPsdAct::class.java.name, nextStarted(order)!!.component!!.className)
        // submitting again pays the same order
        order.view<View>("rtvSubmit").performClick()
        // Submitting again reuses the order_no already held, so the server still has a single
        // order.
        assertEquals(1, server.orders(PHONE).size)

        // A role 1 account is offered no balance payment; the profile is reloaded so the app sees
        // the new role.
        server.account(PHONE).team_role_type = 1
        MyApplication.userInfoBean = null
        start(MainActivity::class.java)
        waitUntil("profile") { MyApplication.userInfoBean != null }
        order.view<View>("rtvSubmit").performClick()
        assertEquals(listOf("微信", "支付宝"), payTypes())
        // submitting without a tap pays by WeChat, not from the balance the dialog does not offer
        dialog().view<View>("rtvSubmit").performClick()
        follow(order, WXPayEntryActivity::class.java)
    }

    /** The intent buy now makes on a good's detail: one bottle of the plain vitamins. */
    private fun buyNow(): android.content.Intent {
        val detail = start(GoodDetailAct::class.java, android.content.Intent().putExtra("goods_code", "G1001"))
        waitUntil("detail") { detail.data != null }
        detail.view<View>("rtv_submit").performClick()
        val groups = dialog().view<RecyclerView>("recyclerView")
        // Picks one option in each spec group, size then flavour, which together name a single
        // SKU.
        groups.row(0).find("1瓶").performClick()
        groups.row(1).find("原味").performClick()
        dialog().view<View>("rtvSubmit").performClick()
        // The sheet's confirm starts the order screen; its intent is returned so each test can
        // start that screen itself with the chosen SKU.
        return nextStarted(detail)!!
    }

    @Test
    fun weChatAndAlipayLeaveTheOrderUnpaid() {
        home()
        val order = start(AddOrderAct::class.java, buyNow())
        order.view<View>("rtvSubmit").performClick()
        waitUntil("pay types") { order.order_no != null }
        dialog().view<RecyclerView>("rvPayType").row(1).performClick()
        dialog().view<View>("rtvSubmit").performClick()
        val pay = follow(order, WXPayEntryActivity::class.java)
        val wx = pay.intent
        // The WeChat screen is started with the payment request's fields, checked here through its
        // package value.
        assertEquals("Sign=WXPay", wx.getStringExtra("packageValue"))
        assertFalse(pay.isFinishing)
        // Backing out of WeChat without paying sets a result code, which is then delivered to the
        // order screen so that it shows the failure.
        pay.onBackPressed()
        shadowOf(order).receiveResult(wx, shadowOf(pay).resultCode, null)
        val failed = follow(order, PayResultAct::class.java)
        assertEquals("支付失败", failed.view<View>("tv_result").shown())
        assertEquals(1, server.orders(PHONE).single().status)

        val again = start(AddOrderAct::class.java, buyNow())
        again.view<View>("rtvSubmit").performClick()
        waitUntil("pay types") { again.order_no != null }
        // Row 2 is Alipay; its payment fails here and lands on the result screen with result
        // false.
        dialog().view<RecyclerView>("rvPayType").row(2).performClick()
        dialog().view<View>("rtvSubmit").performClick()
        assertFalse(follow(again, PayResultAct::class.java).intent.getBooleanExtra("result", true))
        // Neither order has been paid.
        assertEquals(listOf(1, 1), server.orders(PHONE).map { it.status })

        // closing the password keypad leaves the order for later, in the order list
        val third = start(AddOrderAct::class.java, buyNow())
        third.view<View>("rtvSubmit").performClick()
        waitUntil("pay types") { third.order_no != null }
        dialog().view<View>("rtvSubmit").performClick()
        dialog().view<View>("ivClose").performClick()
        assertEquals(OrderListAct::class.java.name, nextStarted(third)!!.component!!.className)
        // The order screen finishes, so going back does not return to an order already placed.
        assertTrue(third.isFinishing)
    }
}
