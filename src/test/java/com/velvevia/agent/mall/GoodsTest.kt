/*
 * Checks the goods detail screen and its spec dialog: what the screen shows, the screens its links
 * open, and how a size and a taste resolve to one SKU with its price and minimum. Adding to the
 * cart accepts any count. Buying now enforces the SKU's minimum before the order screen starts
 * with the chosen SKU, price and count. A sold-out good opens no spec dialog at all.
 */
package com.velvevia.agent.mall

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.agent.activity.shopmall.AddOrderAct
import com.velvevia.agent.activity.shopmall.GoodDetailAct
import com.velvevia.agent.activity.user.LevelStateAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.bean.shopmall.GoodBean
import org.junit.Assert.*
import org.junit.Test

class GoodsTest : MallTest() {
    /**
     * Opens the detail for a goods code and waits until its data has loaded, so callers can read
     * the screen right away.
     */
    private fun detail(code: String): GoodDetailAct {
        val act = start(GoodDetailAct::class.java, Intent().putExtra("goods_code", code))
        waitUntil("detail") { act.data != null }
        return act
    }

    @Test
    fun detailShowsTheGoodAndItsSpecsGiveTheSkuForCartAndBuyNow() {
        login()
        val act = detail("G1001")
        assertEquals("1/2", act.view<View>("rtvPage").shown())
        assertEquals("¥ 59.00", act.view<View>("pv_sell_price").shown())
        assertEquals("¥128.00 复合维生素片", act.view<View>("tv_origin_price").shown() + " " + act.view<View>("tv_good_name").shown())
        assertTrue(act.view<View>("tv_picture").shown().startsWith("复合维生素片，每日一片。"))
        assertFalse(act.view<View>("tv_good_out").isShown)
        act.view<View>("ll_level_hint").performClick()
        assertEquals(LevelStateAct::class.java.name, nextStarted(act)!!.component!!.className)
        act.view<View>("tv_service").performClick()
        assertEquals(ServiceAct::class.java.name, nextStarted(act)!!.component!!.className)

        assertEquals("加入购物车 立即购买", listOf("rtv_add_goodcart", "rtv_submit").joinToString(" ") { (act.view<View>(it).parent as View).shown() })

        // add to cart: 3 bottles come only in the plain taste
        act.view<View>("rtv_add_goodcart").performClick()
        var spec = dialog()
        val groups = spec.view<RecyclerView>("recyclerView")
        groups.row(0).find("3瓶").performClick()
        // Picking a size hides the tastes that no SKU of that size offers.
        assertEquals(View.GONE, groups.row(1).find("柠檬味").visibility)
        groups.row(1).find("原味").performClick()
        assertEquals("¥ 159.00 最低购买2件", spec.view<View>("PV_price").shown() + " " + spec.view<View>("tv_min_num_str").shown())
        // another size drops the matched SKU until the taste is picked again
        groups.row(0).find("1瓶").performClick()
        spec.view<View>("rtvSubmit").performClick()
        assertEquals("请选中规格", toast())
        assertEquals("¥ 59.00", spec.view<View>("PV_price").shown())
        groups.row(0).find("3瓶").performClick()
        groups.row(1).find("原味").performClick()
        spec.view<View>("rtvSubmit").performClick()
        waitUntil("added") { !spec.isShowing }
        // The cart takes a count of 1 although the SKU's minimum is 2.
        assertEquals(mapOf("G1001-31" to 1), server.account(PHONE).cart)
        waitUntil("badge") { act.view<View>("rtv_goodcart_amount").shown() == "1" }

        // buy now needs the SKU's minimum
        act.view<View>("rtv_submit").performClick()
        spec = dialog()
        spec.view<RecyclerView>("recyclerView").row(0).find("3瓶").performClick()
        spec.view<RecyclerView>("recyclerView").row(1).find("原味").performClick()
        spec.view<View>("rtvSubmit").performClick()
        // Buy now starts at a count of 1, below the minimum of 2, so no order screen opens.
        assertEquals("最小购买数量是2", toast())
        assertNull(nextStarted(act))
        spec.view<View>("rflAdd").performClick()
        // Raising the count to 2 gives 2 × 159.00 = 318.00; only the text after the label is
        // compared.
        assertEquals("¥ 318.00", spec.view<View>("pv_total_price").shown().substringAfter("合计").trim())
        spec.view<View>("rtvSubmit").performClick()
        val order = nextStarted(act)!!
        assertEquals(AddOrderAct::class.java.name, order.component!!.className)
        val bean = (order.getSerializableExtra("list") as List<*>).single() as GoodBean
        // The order screen gets a single GoodBean carrying the SKU, its sale price and the count.
        assertEquals(listOf("G1001-31", "159.00", "2"), listOf(bean.goods_sku, bean.price_sale, bean.amount.toString()))
    }

    @Test
    fun soldOutGoodOffersNoSpecs() {
        login()
        val act = detail("G3001")
        assertTrue(act.view<View>("tv_good_out").isShown)
        act.view<View>("rtv_add_goodcart").performClick()
        act.view<View>("rtv_submit").performClick()
        // The latest dialog is not showing, so neither button opened a spec dialog for this good.
        assertFalse(dialog().isShowing)
    }
}
