/*
 * Top-level helpers in this file read screens as plain text: visible texts, whole view trees,
 * views found by text, laid-out list rows, the latest toast and dialog, ids by name, and the
 * clipboard. CloudTest uses them to cover the cloud warehouse: the tab's stock list with its
 * category and search filters, the goods detail specification dialog, the cloud cart, pick-up
 * orders, the order list and detail, and logistics. Tests seed the logged-in account directly
 * through me, setting stock, used amounts, cart lines and addresses. They then check what each
 * pick-up changed there and in server.orders. Lists are laid out before their children are read,
 * because RecyclerView binds rows only during layout.
 */
package com.velvevia.agent.cloud

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velvevia.agent.AppTest
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.cloud.*
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.activity.user.AddressListAct
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.fragment.CloudWarehouseFragment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Texts of the shown views under [v], depth first. */
fun texts(v: View): List<String> = when {
    // A hidden view cuts off its whole subtree, whether GONE or INVISIBLE.
    v.visibility != View.VISIBLE -> emptyList()
    // Empty texts are dropped, so blank labels do not add separators to rows.
    v is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
    // Buttons and edit fields are TextViews too, so their texts are included, in depth-first
    // order, which the row assertions rely on.
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Lists every view under v in pre-order, including hidden ones, unlike texts and byText.
 */
fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

/** The shown view under [v] whose text is [text]. */
fun byText(v: View, text: String): View? = when {
    v.visibility != View.VISIBLE -> null
    v is TextView && v.text.toString() == text -> v
    // The first match in depth-first order wins. Callers use !! so that a missing text fails the
    // test.
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { byText(v.getChildAt(it), text) }
    else -> null
}

/** Lays [v] out on a phone-wide, tall area, so lists bind their rows. */
fun <V : View> laid(v: V): V = v.apply {
    // An exact 1080 by 20000 pixel area lets a list bind as many rows as fit. Without a layout
    // pass a RecyclerView has no children to read.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
}

/** Each row's texts joined by " | ". */
fun rows(rv: RecyclerView): List<String> = laid(rv).let { (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" | ") } }

/**
 * Returns null when no toast was shown or it has no view. A toast holding one text gives that text
 * unchanged.
 */
fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }
/**
 * The latest dialog's decor view is laid out so lists inside it bind. The !! fails the test if no
 * dialog has a window.
 */
fun dialog(): View = laid(ShadowDialog.getLatestDialog().window!!.decorView)
/**
 * An unknown name gives 0, and findViewById then returns null.
 */
fun Activity.id(name: String) = resources.getIdentifier(name, "id", packageName)
/**
 * Reads the first item of the primary clip. It fails if nothing has been copied.
 */
fun Activity.clip(): String = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

class CloudTest : AppTest() {
    // Re-read on every access, so it always shows the server's current state for the account.
    private val me get() = server.account(PHONE)

    // Seeds an address straight into the server's list, bypassing the screens. Every seeded
    // address uses the same region, and the detail ends with the id.
    private fun address(id: Int, name: String, isDefault: Int) = me.addresses.add(mutableMapOf<String, Any>("user_address_id" to id, "name" to name,
        "phone" to "13700137000", "ship_code" to "440305,440300,440000", "address_detail" to "科技园${id}号", "is_default" to isDefault, "ship_code_full" to "南山区,深圳市,广东省"))

    // Opens the order screen with a one-item list extra of the same shape the detail screen sends.
    private fun pickUpNow(sku: String, amount: Int) = start(CloudAddOrderAct::class.java,
        Intent().putExtra("list", arrayListOf(GoodBean().apply { goods_sku = sku; this.amount = amount })))

    private fun confirm(act: CloudAddOrderAct) {
        // The submit press waits until the address card is visible, which shows the default
        // address has loaded.
        waitUntil("address") { act.view<View>("rrlAddress").visibility == View.VISIBLE }
        act.view<View>("bt_submit").performClick()
        byText(dialog(), "确定")!!.performClick()
    }

    /** A pick-up order of two G1001-11 to the first address, through the order screen. */
    private fun pickedUp(): String {
        address(900, "李四", 1)
        val add = pickUpNow("G1001-11", 2)
        confirm(add)
        waitUntil("order") { add.isFinishing }
        return server.orders(PHONE).single().order_no
    }

    @Test
    fun cloudTabShowsStockByCategoryAndSearchWithTheCartCount() {
        login()
        val main = start(MainActivity::class.java)
        main.view<View>("rb_cloud_warehouse").performClick()
        val fr = main.supportFragmentManager.fragments.first { it is CloudWarehouseFragment }.requireView()
        val list = fr.findViewById<RecyclerView>(main.id("recyclerView"))
        // Both stocked goods must load before the rows are compared.
        waitUntil("cloud stock") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("复合维生素片 | 剩余库存:20 | 已提货:0件", "深海鱼油软胶囊 | 剩余库存:6 | 已提货:0件"), rows(list))
        val tip = fr.findViewById<TextView>(main.id("tv_tip"))
        // The cart tip stays hidden while the cloud cart is empty.
        assertEquals(View.GONE, tip.visibility)
        // a page shorter than 20 rows is the last one
        val refresh = fr.findViewById<SmartRefreshLayout>(main.id("smartRefreshLayout"))
        assertFalse(refresh.autoLoadMore())

        // A category holding none of the stock shows emptyView. Choosing the all tab restores both
        // rows before the search.
        byText(fr, "个护清洁")!!.performClick()
        waitUntil("category") { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, fr.findViewById<View>(main.id("emptyView")).visibility)
        byText(fr, "全部")!!.performClick()
        waitUntil("all") { list.adapter!!.itemCount == 2 }
        fr.findViewById<TextView>(main.id("edt_search")).text = "鱼油"
        fr.findViewById<View>(main.id("tv_search")).performClick()
        waitUntil("search") { list.adapter!!.itemCount == 1 }
        assertEquals("深海鱼油软胶囊 | 剩余库存:6 | 已提货:0件", rows(list)[0])

        // stock picked up elsewhere shows as used on refresh; the cart count shows when the tab comes back
        me.apply { cloud["G1002-1"] = 4; used["G1002-1"] = 2; cloud_cart["G1002-1"] = 2 }
        // autoRefresh returns true when it starts a refresh, and the list then shows the new stock
        // and used counts.
        assertTrue(refresh.autoRefresh())
        waitUntil("refresh") { rows(list) == listOf("深海鱼油软胶囊 | 剩余库存:4 | 已提货:2件") }
        main.view<View>("rb_home").performClick()
        main.view<View>("rb_cloud_warehouse").performClick()
        // Leaving the tab and coming back reloads the cart count. The tip's number is 1 while the
        // cart amount is 2, so it counts cart lines.
        waitUntil("cart count") { tip.visibility == View.VISIBLE }
        assertEquals("已选1件商品,去确认提货", tip.text.toString())
        tip.performClick()
        val cart = nextStarted(main)!!
        assertEquals(GoodCartAct::class.java.name, cart.component!!.className)
        // type 1 opens GoodCartAct as the cloud cart, as also used further down.
        assertEquals(1, cart.getIntExtra("type", 0))
        // Row 0 is still the searched fish oil. The detail receives G1002, the sku G1002-1 without
        // its suffix.
        list.getChildAt(0).performClick()
        val detail = nextStarted(main)!!
        assertEquals(CloudGoodDetailAct::class.java.name, detail.component!!.className)
        assertEquals("G1002", detail.getStringExtra("goods_code"))
    }

    @Test
    fun goodsDetailAddsToTheCloudCartAndPicksUpNow() {
        login()
        val detail = start(CloudGoodDetailAct::class.java, Intent().putExtra("goods_code", "G1001"))
        waitUntil("detail") { detail.view<TextView>("tv_good_name").text == "复合维生素片" }
        // The cart badge is hidden while the cloud cart is empty.
        assertEquals(View.GONE, detail.view<View>("rtv_goodcart_amount").visibility)
        detail.view<View>("rtv_add_goodcart").performClick()
        var d = dialog()
        byText(d, "1瓶")!!.performClick()
        byText(d, "原味")!!.performClick()
        assertTrue(texts(d).containsAll(listOf("剩余库存:20件", "最低提货1件")))
        // rflAdd raises the amount from 1 to 2 before adding, which is why the server cart holds
        // 2.
        d.findViewById<View>(detail.id("rflAdd")).performClick()
        d.findViewById<View>(detail.id("rtvSubmit")).performClick()
        // The badge reads 1 although the amount is 2, so it shows the number of cart lines.
        waitUntil("added") { detail.view<TextView>("rtv_goodcart_amount").text == "1" }
        assertEquals(mapOf("G1001-11" to 2), me.cloud_cart)
        assertEquals("添加到购物车成功", toast())

        // Picking up now uses the same dialog, but without rflAdd, so the single GoodBean handed
        // to the order screen carries amount 1.
        detail.view<View>("rtv_submit").performClick()
        d = dialog()
        byText(d, "1瓶")!!.performClick()
        byText(d, "原味")!!.performClick()
        d.findViewById<View>(detail.id("rtvSubmit")).performClick()
        val order = nextStarted(detail)!!
        assertEquals(CloudAddOrderAct::class.java.name, order.component!!.className)
        val bean = (order.getSerializableExtra("list") as ArrayList<*>).single() as GoodBean
        assertEquals("G1001-11" to 1, bean.goods_sku to bean.amount)
    }

    @Test
    fun specificationDialogKeepsAmountsWithinStockAndTheMinimumPickUp() {
        login()
        val detail = start(CloudGoodDetailAct::class.java, Intent().putExtra("goods_code", "G1001"))
        waitUntil("detail") { detail.view<TextView>("tv_good_name").text.isNotEmpty() }
        detail.view<View>("rtv_add_goodcart").performClick()
        val d = dialog()
        val submit = d.findViewById<View>(detail.id("rtvSubmit"))
        // The first toasts come straight after the click, so no request was needed to refuse them.
        submit.performClick()
        assertEquals("请选中规格", toast())
        byText(d, "1瓶")!!.performClick()
        byText(d, "柠檬味")!!.performClick()
        submit.performClick()
        assertEquals("库存不足", toast())
        byText(d, "原味")!!.performClick()
        // 21 is one more than the 20 in stock. This refusal is polled, and the cloud cart stays
        // empty.
        d.findViewById<TextView>(detail.id("edt_count")).text = "21"
        submit.performClick()
        waitUntil("refused") { toast() == "云仓库存不足" }
        assertTrue(me.cloud_cart.isEmpty())

        val fishOil = start(CloudGoodDetailAct::class.java, Intent().putExtra("goods_code", "G1002"))
        waitUntil("detail") { fishOil.view<TextView>("tv_good_name").text.isNotEmpty() }
        fishOil.view<View>("rtv_submit").performClick()
        val d2 = dialog()
        byText(d2, "100粒")!!.performClick()
        // The fish oil's minimum pick-up is 2 and the amount is 1, so submitting is refused and no
        // activity is started.
        d2.findViewById<View>(fishOil.id("rtvSubmit")).performClick()
        assertEquals("最小提货数量是2", toast())
        assertNull(shadowOf(fishOil).nextStartedActivity)
    }

    @Test
    fun cloudCartPicksUpToAnotherAddressAndTheStockLeavesTheWarehouse() {
        login()
        address(900, "李四", 1); address(901, "王五", 0)
        // The cart is seeded on the server before the cart screen loads it.
        me.cloud_cart["G1001-11"] = 2; me.cloud_cart["G1002-1"] = 1
        val cart = start(GoodCartAct::class.java, Intent().putExtra("type", 1))
        val rv = cart.view<RecyclerView>("recyclerView")
        waitUntil("cart") { rv.adapter!!.itemCount == 2 }
        // The count in brackets is the number of cart lines.
        assertEquals("(2)", cart.view<TextView>("tv_cloud_amount").text)
        assertEquals(listOf("复合维生素片 | 规格:1瓶 口味:原味 | 最低提货1件 | ¥ | 59.00 | 2 | + | 删除",
            "深海鱼油软胶囊 | 规格:100粒 | 最低提货2件 | ¥ | 99.00 | 1 | + | 删除"), rows(rv))
        cart.view<View>("ll_select").performClick()
        // Selecting all gives 2 × 59.00 + 1 × 99.00 = 217.00.
        assertEquals("217.00", cart.view<TextView>("tv_pay_price").text)
        cart.view<View>("rtv_pay").performClick()
        // Paying checks each line against its minimum pick-up, and the fish oil line at 1 is below
        // its 2.
        assertEquals("深海鱼油软胶囊 提货数量要大于最小值", toast())
        rv.getChildAt(1).findViewById<View>(cart.id("rflAdd")).performClick()
        // With the fish oil raised to 2 the total is 2 × 59.00 + 2 × 99.00 = 316.00.
        assertEquals("316.00", cart.view<TextView>("tv_pay_price").text)
        cart.view<View>("rtv_pay").performClick()

        val add = start(CloudAddOrderAct::class.java, nextStarted(cart)!!)
        // The order screen first loads the seeded default address.
        waitUntil("default address") { add.view<TextView>("tv_name").text == "李四" }
        assertEquals("广东省深圳市南山区科技园900号", add.view<TextView>("tv_address").text)
        add.view<View>("rrlAddress").performClick()
        // is_select opens the address list in choosing mode, where tapping a row returns it and
        // closes the list.
        val pick = shadowOf(add).nextStartedActivityForResult
        assertTrue(pick.intent.getBooleanExtra("is_select", false))
        val book = start(AddressListAct::class.java, pick.intent)
        val brv = book.view<RecyclerView>("recyclerView")
        waitUntil("addresses") { brv.adapter!!.itemCount == 2 }
        // rows lays the list out so that the second child exists before it is clicked.
        rows(brv); brv.getChildAt(1).performClick()
        assertTrue(book.isFinishing)
        // The chosen address is fed back by hand, as Robolectric does not deliver the result.
        shadowOf(add).receiveResult(pick.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertEquals("王五", add.view<TextView>("tv_name").text)
        add.view<View>("bt_submit").performClick()
        val sure = dialog()
        assertTrue(texts(sure).contains("确认提货？"))
        byText(sure, "确定")!!.performClick()
        waitUntil("picked up") { add.isFinishing }

        val o = server.orders(PHONE).single()
        assertEquals("王五" to 1, o.address["name"] to o.status)
        // Stock falls by the picked amounts: 20 − 2 = 18 and 6 − 2 = 4. The used map records those
        // amounts, and the cart is emptied.
        assertEquals(mapOf("G1001-11" to 18, "G1002-1" to 4), me.cloud)
        assertEquals(mapOf("G1001-11" to 2, "G1002-1" to 2), me.used)
        assertTrue(me.cloud_cart.isEmpty())
        // The result screen is started from the intent the order screen asked for.
        val result = start(CloudPayResultAct::class.java, nextStarted(add)!!)
        assertEquals("提货成功", result.view<TextView>("tv_result").text)
        result.view<View>("rtv_order_list").performClick()
        assertEquals(CloudOrderListAct::class.java.name, nextStarted(result)!!.component!!.className)
    }

    @Test
    fun cloudCartDeletesAndKeepsTheMinimumPickUp() {
        login()
        me.cloud_cart["G1001-11"] = 1; me.cloud_cart["G1002-1"] = 3
        val cart = start(GoodCartAct::class.java, Intent().putExtra("type", 1))
        val rv = cart.view<RecyclerView>("recyclerView")
        waitUntil("cart") { rv.adapter!!.itemCount == 2 }
        cart.view<View>("rtv_pay").performClick()
        // Paying with nothing selected is refused before any minimum check.
        assertEquals("请选中商品", toast())
        // Each press lays the list out again first, so the child looked up is a bound row.
        val minus = { rows(rv); rv.getChildAt(1).findViewById<View>(cart.id("rrlMinus")).performClick() }
        minus(); minus()
        // Two presses from 3 would give 1, but the amount stops at the minimum of 2.
        assertTrue(rows(rv)[1].endsWith("99.00 | 2 | + | 删除"))
        // tv_manager switches the cart to delete mode, where iv_select marks the first line for
        // deletion.
        cart.view<View>("tv_manager").performClick()
        rows(rv); rv.getChildAt(0).findViewById<View>(cart.id("iv_select")).performClick()
        cart.view<View>("rtv_delete").performClick()
        byText(dialog(), "确认")!!.performClick()
        waitUntil("deleted") { rv.adapter!!.itemCount == 1 && cart.view<TextView>("tv_cloud_amount").text == "(1)" }
        // Only the deleted line's sku leaves the server cart.
        assertEquals(setOf("G1002-1"), me.cloud_cart.keys)
    }

    @Test
    fun pickUpNeedsAnAddressAndStockInTheWarehouse() {
        login()
        val add = pickUpNow("G1001-11", 2)
        // With no address on the server, the empty-address card shows in place of the address.
        waitUntil("no address") { add.view<View>("rrlAddressNull").visibility == View.VISIBLE }
        add.view<View>("bt_submit").performClick()
        assertEquals("请添加收货地址", toast())
        add.view<View>("rrlAddressNull").performClick()
        // Tapping the empty card asks for AddressListAct with a result.
        assertEquals(AddressListAct::class.java.name, shadowOf(add).nextStartedActivityForResult.intent.component!!.className)

        address(900, "李四", 1)
        // 7 is more than the 6 in stock. The server refuses, the screen stays open, stock is
        // untouched and no order exists.
        val tooMany = pickUpNow("G1002-1", 7)
        confirm(tooMany)
        waitUntil("refused") { toast() == "深海鱼油软胶囊 云仓库存不足" }
        assertFalse(tooMany.isFinishing)
        assertEquals(6, me.cloud["G1002-1"])
        assertTrue(server.orders(PHONE).isEmpty())
    }

    @Test
    fun cloudOrdersByStatusDelayAndConfirmReceipt() {
        login()
        val no = pickedUp()
        val main = start(MainActivity::class.java)
        main.view<View>("rb_mine").performClick()
        main.view<View>("IV_cloud_order").performClick()
        val list = start(CloudOrderListAct::class.java, nextStarted(main)!!)
        val rv = list.view<RecyclerView>("recyclerView")
        waitUntil("orders") { rv.adapter!!.itemCount == 1 }
        // A new pick-up order appears under the first status tab with amount 2.
        assertTrue(rows(rv)[0].contains("待发货 | 复合维生素片 | 规格:1瓶 口味:原味 | ¥ | 59.00 | x 2"))
        byText(list.window.decorView, "待收货")!!.performClick()
        waitUntil("none shipped") { rv.adapter!!.itemCount == 0 }
        // The shipped tab is empty until server.ship marks the order as shipped. Clicking the tab
        // again reloads it.
        server.ship(no)
        byText(list.window.decorView, "待收货")!!.performClick()
        waitUntil("shipped") { rv.adapter!!.itemCount == 1 }
        // A shipped row offers logistics, delay and receipt actions.
        assertTrue(rows(rv)[0].endsWith("查看物流 | 延长收货 | 确认收货"))
        rv.getChildAt(0).performClick()

        val detail = start(CloudOrderDetailAct::class.java, nextStarted(list)!!)
        waitUntil("detail") { detail.view<TextView>("tv_order_no").text == no }
        waitUntil("delivery") { detail.view<TextView>("tv_title_name").text == "待收货" }
        assertEquals("快件已发往 深圳市", detail.view<TextView>("tv_accept_station").text)
        detail.view<View>("rtv_copy").performClick()
        assertEquals(no, detail.clip())
        // The first delay is confirmed through the dialog, closes the detail screen and sets the
        // order's delayed flag.
        detail.view<View>("rtv_delay_receive").performClick()
        dialog().findViewById<View>(detail.id("tv_ok")).performClick()
        waitUntil("delayed") { detail.isFinishing }
        assertEquals("延长收货成功！", toast())
        assertTrue(server.orders(PHONE)[0].delayed)

        val again = start(CloudOrderDetailAct::class.java, Intent().putExtra("order_no", no))
        waitUntil("detail") { again.view<TextView>("tv_order_no").text == no }
        again.view<View>("rtv_delay_receive").performClick()
        dialog().findViewById<View>(again.id("tv_ok")).performClick()
        // A second delay on the same order is refused by the server, as the polled toast shows.
        waitUntil("once only") { toast() == "每个订单只能延长一次收货时间" }
        again.view<View>("rtv_sure_receive").performClick()
        val sure = dialog()
        assertTrue(texts(sure).contains("确认已经收到商品？"))
        byText(sure, "确认")!!.performClick()
        waitUntil("received") { again.isFinishing }
        // Confirming receipt moves the order to status 3.
        assertEquals(3, server.orders(PHONE)[0].status)
        // the list reloads when the user comes back to it
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list)
        waitUntil("completed") { rows(rv).isEmpty() }
        byText(list.window.decorView, "已完成")!!.performClick()
        waitUntil("completed tab") { rv.adapter!!.itemCount == 1 }
    }

    @Test
    fun logisticsShowsTheTimelineCopiesTheNumberAndCallsTheCourier() {
        login()
        val no = pickedUp()
        val waiting = start(LogisticsAct::class.java, Intent().putExtra("order_no", no))
        // Before shipping, the logistics screen shows the waiting status and emptyView.
        waitUntil("waiting") { waiting.view<TextView>("tvStatusStr").text == "物流状态： 待揽收" }
        assertEquals(View.VISIBLE, waiting.view<View>("emptyView").visibility)

        server.ship(no)
        val detail = start(CloudOrderDetailAct::class.java, Intent().putExtra("order_no", no))
        waitUntil("detail") { detail.view<View>("rtv_logistcs").visibility == View.VISIBLE }
        detail.view<View>("rtv_logistcs").performClick()
        val lg = start(LogisticsAct::class.java, nextStarted(detail)!!)
        val rv = lg.view<RecyclerView>("recyclerView")
        // The shipped timeline has four rows: the courier header, the delivery address and two
        // tracking events, newest first.
        waitUntil("timeline") { (rv.adapter?.itemCount ?: 0) == 4 }
        val r = rows(rv)
        assertTrue(r[0].startsWith("顺丰速运 | SF"))
        assertEquals("[收货地址] 广东省深圳市南山区科技园900号\n李四13700137000", r[1])
        assertTrue(r[2].startsWith("运输中 | 快件已发往 深圳市"))
        assertTrue(r[3].startsWith("已揽收 | 【深圳南山】快件已被揽收"))
        rv.getChildAt(0).findViewById<View>(lg.id("tvCopy")).performClick()
        // The copied courier number is the order's code on the server.
        assertEquals(server.orders(PHONE)[0].code, lg.clip())

        // Each call opens the courier phone dialog again from the first row and returns its
        // laid-out view.
        val call = { rv.getChildAt(0).findViewById<View>(lg.id("tvServicePhone")).performClick(); dialog() }
        var d = call()
        assertEquals("95338", d.findViewById<TextView>(lg.id("text_tel_phone")).text)
        d.findViewById<View>(lg.id("tv_ok")).performClick()
        // Without CALL_PHONE, accepting the dialog opens the app's details settings screen instead
        // of dialling.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(lg)!!.action)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        d = call()
        d.findViewById<View>(lg.id("tv_ok")).performClick()
        val dial = nextStarted(lg)!!
        // Once the permission is granted, the same button starts a dial intent for the number
        // shown in the dialog.
        assertEquals(Intent.ACTION_DIAL to "tel:95338", dial.action to dial.dataString)
    }
}
