/*
 * Drives the cart screen against the test server. Three lines are added through the API, then one
 * of them is sold out. The test checks selecting all, the per-line minimum, quantity steps,
 * settling and deleting. Totals count only the lines that can be selected: with G1001-11 at 59.00
 * × 2 and G1001-31 at 159.00 × 1, selecting all shows 118 + 159 = 277.00, and the sold-out lemon
 * line adds nothing.
 */
package com.velvevia.agent.mall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.agent.activity.shopmall.AddOrderAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.bean.shopmall.GoodBean
import org.junit.Assert.*
import org.junit.Test

class CartTest : MallTest() {
    @Test
    fun cartSelectsCountsDeletesAndSettlesWithinMinimums() {
        login()
        api("mall/add_cart", "goods_sku" to "G1001-11", "amounts" to 2)
        api("mall/add_cart", "goods_sku" to "G1001-31", "amounts" to 1)
        api("mall/add_cart", "goods_sku" to "G1001-12", "amounts" to 1)
        // someone buys the rest of the lemon bottles: that cart line is sold out
        api("mall/create_order", "sku_list" to "{\"G1001-12\":50}", "purchase_type" to 2)
        val cart = start(GoodCartAct::class.java)
        val list = cart.view<RecyclerView>("recyclerView")
        waitUntil("cart and its count") { list.adapter!!.itemCount == 3 && cart.view<View>("tv_shopmall_amount").shown() == "(3)" }
        assertTrue(list.row(2).shown().startsWith("已售罄 复合维生素片 规格:1瓶 口味:柠檬味 ¥ 62.00"))
        assertTrue(list.row(1).shown().contains("最低购买2件"))

        cart.view<View>("ll_select").performClick()
        assertEquals("277.00", cart.view<View>("tv_pay_price").shown())
        cart.view<View>("rtv_pay").performClick()
        assertEquals("复合维生素片 购买数量要大于最小值", toast())
        // A line below its minimum blocks settling, so no order screen is started.
        assertNull(nextStarted(cart))
        list.row(1).byId("rflAdd").performClick()
        // Raising G1001-31 to 2 gives 118 + 2 × 159 = 436.00.
        assertEquals("436.00", cart.view<View>("tv_pay_price").shown())
        list.row(1).byId("rrlMinus").performClick()
        // The minus is refused at the minimum of 2, so the count and the total stay the same.
        assertEquals("436.00", cart.view<View>("tv_pay_price").shown())
        cart.view<View>("rtv_pay").performClick()
        val settle = nextStarted(cart)!!
        assertEquals(AddOrderAct::class.java.name, settle.component!!.className)
        assertTrue(settle.getBooleanExtra("fromGoodCart", false))
        // The sold-out line is left out of what is handed to the order screen.
        assertEquals(listOf("G1001-11" to 2, "G1001-31" to 2),
            (settle.getSerializableExtra("list") as List<*>).map { (it as GoodBean).goods_sku to it.amount })

        cart.view<View>("tv_manager").performClick()
        list.row(0).find("删除").performClick()
        waitUntil("deleted") { cart.view<View>("tv_shopmall_amount").shown() == "(2)" && list.adapter!!.itemCount == 2 }
        // Row 0 held G1001-11, so only that line leaves the server's cart, and the sold-out line
        // stays.
        assertEquals(listOf("G1001-31", "G1001-12"), server.account(PHONE).cart.keys.toList())
    }
}
