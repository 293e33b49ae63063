/*
 * Exercises the mall orders through the list screen, the order detail screen and the refund detail
 * screen. Orders are created through the API and then paid, cancelled, deleted and returned
 * through the screens. Each step is checked against the server's records. The list is built with
 * an activity controller so it can be taken through pause and resume, after which it reloads. The
 * second test pays an order from the balance, returns all of it through a sheet bounded by the
 * returnable count, and follows the refund to its detail screen.
 */
package com.velvevia.agent.mall

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.shopmall.OrderDetailAct
import com.velvevia.agent.activity.shopmall.OrderDetailAct2
import com.velvevia.agent.activity.shopmall.OrderListAct
import com.velvevia.agent.dialog.ReturnGoodDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric

class OrderTest : MallTest() {
    /**
     * Creates a mall order for n of one SKU and returns the order number from the API answer.
     */
    private fun order(sku: String, n: Int) =
        (api("mall/create_order", "sku_list" to "{\"$sku\":$n}", "purchase_type" to 2)["data"] as Map<*, *>)["order_no"] as String

    /**
     * Opens an order's detail and waits until its number is shown, which means the data has
     * loaded.
     */
    private fun detail(no: String): OrderDetailAct {
        val act = start(OrderDetailAct::class.java, Intent().putExtra("order_no", no))
        waitUntil("order detail") { act.view<View>("tv_order_no").shown() == no }
        return act
    }

    /**
     * Lays out each row in turn and returns the text it shows, in adapter order.
     */
    private fun OrderListAct.rows(): List<String> = view<RecyclerView>("recyclerView").let { l -> (0 until l.adapter!!.itemCount).map { l.row(it).shown() } }

    @Test
    fun ordersListedByStatusPaidLaterCancelledAndDeleted() {
        login()
        val later = order("G1002-1", 1)
        val dropped = order("G2001-1", 1)
        // Clearing the cached profile makes the main screen load it again; the wait below holds
        // until it has.
        MyApplication.userInfoBean = null
        val main = start(MainActivity::class.java)
        waitUntil("profile") { MyApplication.userInfoBean != null }
        main.view<View>("rb_mine").performClick()
        main.view<View>("IV_store_order").performClick()
        // The list is built through a controller instead of start, so its lifecycle can be driven
        // later.
        val listCtl = Robolectric.buildActivity(OrderListAct::class.java, nextStarted(main)).setup()
        val list = listCtl.get()
        waitUntil("orders") { list.rows().size == 2 }
        // The newest order comes first: the shampoo order is second in the server's list and heads
        // the screen's list.
        assertTrue(list.rows()[0].startsWith(server.orders(PHONE)[1].create_at + " 待支付 氨基酸洗发水"))
        list.view<View>("magicIndicator").find("已完成").performClick()
        waitUntil("none done") { list.rows().isEmpty() }
        assertTrue(list.view<View>("emptyView").isShown)
        list.view<View>("magicIndicator").find("待支付").performClick()
        waitUntil("unpaid") { list.rows().size == 2 }

        // pay the fish oil now, from the balance
        list.view<RecyclerView>("recyclerView").row(1).byId("recyclerView").let { (it as RecyclerView).row(0) }.performClick()
        val pay = follow(list, OrderDetailAct::class.java)
        waitUntil("detail") { pay.view<View>("tv_order_no").shown() == later }
        assertEquals("实付款 ¥ 99.00", pay.view<View>("pv_actual_price").shown())
        assertTrue(pay.view<View>("rtv_to_pay").isShown && pay.view<View>("rtv_cancel_order").isShown)
        assertFalse(pay.view<View>("rtv_delete_order").isShown)
        pay.view<View>("rtv_to_pay").performClick()
        // Confirms the first pay type, which leads to the trade-password keypad.
        dialog().view<View>("rtvSubmit").performClick()
        val keypad = dialog()
        keypad.type("1111111") // a seventh tap sends no second try
        waitUntil("refused") { keypad.view<View>("tv_error_tip").isShown }
        assertEquals("支付失败，请重新输入交易密码", keypad.view<View>("tv_error_tip").shown())
        // Exactly one failed try is recorded, which shows that the seventh digit sent nothing.
        assertEquals(1, server.account(PHONE).pwd_errors)
        keypad.type("123456")
        waitUntil("paid") { pay.isFinishing }
        // The fish-oil order is first in the server's list; later it appears as done.
        assertEquals(3, server.orders(PHONE)[0].status)

        // cancel the shampoo, then delete it
        val cancel = detail(dropped)
        cancel.view<View>("rtv_cancel_order").performClick()
        dialog().view<View>("tv_ok").performClick()
        waitUntil("cancelled") { cancel.isFinishing }
        assertEquals(2, server.orders(PHONE)[1].status)
        val delete = detail(dropped)
        assertTrue(delete.view<View>("tv_order_time").shown().startsWith("下单时间："))
        assertFalse(delete.view<View>("rtv_cancel_order").isShown)
        delete.view<View>("rtv_delete_order").performClick()
        dialog().view<View>("tv_ok").performClick()
        waitUntil("deleted") { delete.isFinishing }
        // A deleted order stays on the server, flagged as deleted.
        assertTrue(server.orders(PHONE)[1].deleted)

        // the list reloads when the user comes back to it
        listCtl.pause().stop().restart().start().resume()
        // The unpaid tab is still selected and neither order is unpaid any more, so the reloaded
        // list is empty.
        waitUntil("reloaded") { list.rows().isEmpty() }
        list.view<View>("magicIndicator").find("全部").performClick()
        // The deleted shampoo order is left out, which leaves only the paid fish oil.
        waitUntil("all") { list.rows().size == 1 }
        assertTrue(list.rows()[0].contains("已完成 深海鱼油软胶囊"))
    }

    @Test
    fun returnsStayWithinWhatCanBeReturnedAndShowTheirRefund() {
        login()
        // Three of G1001-11 at 59.00 each are ordered and paid from the balance, so they can be
        // returned.
        val no = order("G1001-11", 3)
        api("mall/balance_pay", "order_no" to no, "trade_password" to "123456")
        val act = detail(no)
        assertTrue(act.view<View>("tv_complete_time").isShown)
        val item = act.view<RecyclerView>("recyclerView").row(0)
        item.find("申请退货").performClick()
        waitUntil("return sheet") { dialog() is ReturnGoodDialog }
        val sheet = dialog()
        // The count starts at 1; one add makes it 2, for a price of 2 × 59.00 = 118.00.
        assertEquals("可退数量: 3", sheet.view<View>("tv_return_good_num").shown())
        sheet.view<View>("countView").byId("rflAdd").performClick()
        assertEquals("¥ 118.00", sheet.view<View>("tv_price").shown())
        sheet.view<View>("countView").byId("rflAdd").performClick()
        sheet.view<View>("countView").byId("rflAdd").performClick()
        // The third add would reach 4, above the 3 that can be returned, so it is refused and the
        // total stays at 3 × 59.00 = 177.00.
        assertEquals("超出可退数量最大值", toast())
        assertEquals("¥ 177.00", sheet.view<View>("tv_price").shown())
        sheet.view<View>("rtvSubmit").performClick()
        waitUntil("returned") { act.isFinishing }
        val refund = server.refunds(PHONE).single()
        // A single refund covers all 3 items for 177.0.
        assertEquals(listOf(3, 177.0), listOf(refund.amount, refund.money))
        assertEquals(500.0, server.account(PHONE).balance, 0.001)
        assertEquals(20, server.account(PHONE).cloud["G1001-11"])

        // nothing is left to return
        val again = detail(no)
        again.view<RecyclerView>("recyclerView").row(0).find("申请退货").performClick()
        // With nothing left to return, the return sheet does not open.
        assertFalse(dialog().isShowing)

        val list = start(OrderListAct::class.java)
        waitUntil("orders") { list.rows().size == 1 }
        list.view<View>("magicIndicator").find("退货").performClick()
        waitUntil("returns") { list.rows().singleOrNull()?.endsWith("实退 ¥ 177.00") == true }
        list.view<RecyclerView>("recyclerView").row(0).byId("recyclerView").let { (it as RecyclerView).row(0) }.performClick()
        val refundAct = follow(list, OrderDetailAct2::class.java)
        // The refund screen is matched to the server's refund by its refund number.
        waitUntil("refund detail") { refundAct.view<View>("tv_refund_no").shown() == refund.refund_order_no }
        assertEquals(listOf("实退 ¥ 177.00", "退款方式：余额支付", no), listOf(refundAct.view<View>("pv_refund_price").shown(),
            refundAct.view<View>("tv_refund_type").shown(), refundAct.view<View>("tv_order_no").shown()))
    }
}
