/*
 * Checks the store tab: the gift pop-up shown on opening it, the goods list with paging and
 * pull-to-refresh, category filters combined with search, and the cart tip that leads to the cart.
 * Views of the store are found through the fragment's own view, since they live in the fragment
 * rather than in the activity's layout.
 */
package com.velvevia.agent.mall

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.gift.GiftGoodAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.activity.shopmall.GoodDetailAct
import com.velvevia.agent.dialog.TipDialog3
import com.velvevia.agent.fragment.StoreFragment
import org.junit.Assert.*
import org.junit.Test

class StoreTest : MallTest() {
    @Test
    fun storeListsByCategoryAndSearchPagesAndShowsTheCart() {
        login()
        // Copies G1001 22 times so the catalogue spans more than one page.
        server.copyGood("G1001", 22)
        api("mall/add_cart", "goods_sku" to "G2001-1", "amounts" to 2)
        val main = start(MainActivity::class.java)
        main.view<View>("rb_store").performClick()
        // The fragment is looked up only after the tab click, which is when it has a view to
        // search.
        val store = main.supportFragmentManager.fragments.first { it is StoreFragment }.requireView()
        waitUntil("gift pop-up") { dialog() is TipDialog3 }
        dialog().view<View>("tv_ok").performClick()
        assertEquals(GiftGoodAct::class.java.name, nextStarted(main)!!.component!!.className)

        val list = store.byId("recyclerView") as RecyclerView
        val refresh = store.byId("smartRefreshLayout") as SmartRefreshLayout
        val tip = store.byId("tv_tip")
        // The first page holds 20 goods, and the tip counts the one cart line added through the
        // API above.
        waitUntil("first page and cart") { list.adapter!!.itemCount == 20 && tip.shown() == "已选1件商品,去确认补货" }
        assertTrue(refresh.autoLoadMore())
        // Loading more appends the rest of the catalogue, bringing the list to 26.
        waitUntil("second page") { list.adapter!!.itemCount == 26 }
        // With every good already listed, a further load-more is not started and the call returns
        // false.
        assertFalse(refresh.autoLoadMore())
        assertTrue(refresh.autoRefresh())
        // A refresh reloads from the first page, back to 20 rows.
        waitUntil("refreshed") { list.adapter!!.itemCount == 20 }

        store.find("个护清洁").performClick()
        waitUntil("category") { list.adapter!!.itemCount == 1 }
        assertEquals("氨基酸洗发水 ¥ 39.90 ¥69.00", list.row(0).shown())
        // search keeps the chosen category
        (store.byId("edt_search") as EditText).setText("鱼油")
        store.find("搜索").performClick()
        // The term finds nothing within the chosen category, and the empty view shows.
        waitUntil("nothing found") { list.adapter!!.itemCount == 0 }
        assertTrue(store.find("暂无商品").isShown)
        store.find("全部").performClick()
        // Switching to all categories keeps the typed term and finds the one matching good.
        waitUntil("found") { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        // Tapping a row opens the detail screen with that good's code.
        assertEquals("G1002", nextStarted(main)!!.getStringExtra("goods_code"))
        tip.performClick()
        assertEquals(GoodCartAct::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun closingTheGiftPopUpGoesBackHome() {
        login()
        val main = start(MainActivity::class.java)
        main.view<View>("rb_store").performClick()
        waitUntil("gift pop-up") { dialog() is TipDialog3 }
        dialog().view<View>("iv_close").performClick()
        // Closing the pop-up instead of accepting it switches the main pager back to its first
        // page.
        assertEquals(0, main.view<ViewPager>("viewPager").currentItem)
    }
}
