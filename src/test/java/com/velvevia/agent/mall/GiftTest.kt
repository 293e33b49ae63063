/*
 * Covers the gift-pack screens: the list with its single selection and total, and ordering from
 * both the list and a detail screen. It also checks how each pay channel's answer is handled. An
 * order is created on the server before the pay-type dialog appears, so order_no turning non-null
 * is the signal to go on. A payment that fails or is cancelled leaves that order unpaid and ready
 * to be paid again. The second test uses up a gift's stock through the API and checks that the
 * detail screen then refuses to order it.
 */
package com.velvevia.agent.mall

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.velvevia.agent.activity.gift.GiftGoodAct
import com.velvevia.agent.activity.gift.GiftGoodDetailAct
import com.velvevia.agent.activity.shopmall.OrderDetailAct
import com.velvevia.agent.activity.shopmall.PayResultAct
import com.velvevia.agent.activity.user.LevelStateAct
import com.velvevia.agent.wxapi.WXPayEntryActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GiftTest : MallTest() {
    @Test
    fun giftListSelectsDetailOrdersAndPaysOnlyWhenThePayServiceSaysSo() {
        login()
        val gifts = start(GiftGoodAct::class.java)
        val list = gifts.view<RecyclerView>("recyclerView")
        waitUntil("gifts") { list.adapter!!.itemCount == 2 }
        assertEquals("490.00", gifts.view<View>("tv_gift_price").shown())
        list.row(1).byId("ll_select").performClick()
        // Selecting row 1 replaces row 0's selection rather than adding to it: 89.00 × 20 =
        // 1780.00.
        assertEquals("1780.00", gifts.view<View>("tv_gift_price").shown())
        assertTrue(list.row(1).shown().startsWith("C级会员礼包 深海鱼油软胶囊 规格:100粒 ¥ 89.00 数量: 20"))
        gifts.view<View>("rightLayout").performClick()
        assertEquals(LevelStateAct::class.java.name, nextStarted(gifts)!!.component!!.className)

        // settle: an Alipay payment that is not made leaves the order unpaid and the screen open
        gifts.view<View>("rtv_submit").performClick()
        waitUntil("pay types") { gifts.order_no != null }
        val listed = server.orders(PHONE).single()
        assertEquals(listOf("gift", 1, 1780.0), listOf(listed.kind, listed.status, listed.total))
        // Row 1 of the pay-type list picks Alipay in place of the first entry.
        dialog().view<RecyclerView>("rvPayType").row(1).performClick()
        dialog().view<View>("rtvSubmit").performClick()
        waitUntil("Alipay answer") { toast() == "支付失败" }
        assertFalse(gifts.isFinishing)
        assertEquals(1, listed.status)

        list.row(1).performClick()
        val detail = follow(gifts, GiftGoodDetailAct::class.java)
        waitUntil("gift detail") { detail.view<View>("tv_pay_price").shown() == "1780.00" }
        assertEquals("¥ 89.00 C级会员礼包（深海鱼油软胶囊） 购买20件", listOf("pv_sell_price", "tv_good_name", "tv_buy_num").joinToString(" ") { detail.view<View>(it).shown() })
        assertTrue(detail.view<View>("tv_picture").shown().startsWith("20瓶深海鱼油，入云仓。"))
        assertFalse(detail.view<View>("tv_good_out").isShown)

        // WeChat (chosen first) finds no app: the user comes back unpaid
        detail.view<View>("bt_submit").performClick()
        waitUntil("pay types") { detail.order_no != null }
        // Submitting without picking a row keeps the first pay type, WeChat.
        dialog().view<View>("rtvSubmit").performClick()
        val wx = follow(detail, WXPayEntryActivity::class.java)
        wx.onBackPressed()
        // The WeChat screen's result is handed back to the detail screen as Android would after
        // the back press, so its cancel handling runs.
        shadowOf(detail).receiveResult(wx.intent, shadowOf(wx).resultCode, null)
        assertEquals("取消支付", toast())
        // paying again keeps the same order; here the pay service answers paid
        detail.view<View>("bt_submit").performClick()
        dialog().view<RecyclerView>("rvPayType").row(1).performClick()
        // This answer makes the pay service report paid. The finally block restores the other
        // answer, so later tests don't inherit a successful payment.
        PayTask.setTestAnswer("9000", "success")
        try {
            dialog().view<View>("rtvSubmit").performClick()
            val result = follow(detail, PayResultAct::class.java)
            assertEquals("支付成功", result.view<View>("tv_result").shown())
            assertEquals(detail.order_no, result.intent.getStringExtra("order_no"))
        } finally {
            PayTask.setTestAnswer("6001", "")
        }
        // One order comes from the list screen and one from the detail screen; the second payment
        // reused the detail screen's order.
        assertEquals(2, server.orders(PHONE).size)
    }

    @Test
    fun soldOutGiftIsShownAndRefused() {
        login()
        // Four gift orders for id 2 use up its stock, so the detail screen opens with it sold out.
        repeat(4) { api("gift/create_gift_order", "gift_id" to 2) }
        val detail = start(GiftGoodDetailAct::class.java, Intent().putExtra("id", 2))
        waitUntil("gift detail") { detail.view<View>("tv_good_out").isShown }
        detail.view<View>("bt_submit").performClick()
        waitUntil("refused") { toast() == "礼包已售罄" }
        // The order is refused before it is created, so no order number is ever assigned.
        assertNull(detail.order_no)
    }
}
