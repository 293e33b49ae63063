/*
 * Sets up one paid mall order and one delivered pick-up order through the API. It then checks that
 * the home screen counts each of them once and lists two news items. Opening a news item leads to
 * the web screen. The test checks that screen's share sheet both without and with a WeChat package
 * installed, and checks that its copy action fills the clipboard.
 */
package com.velvevia.agent.mall

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.shopmall.ShareH5Act
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : MallTest() {
    @Test
    fun homeShowsCountsAndNewsAndSharesAnArticle() {
        login()
        // one mall order paid, one pick-up delivered
        val bought = (api("mall/create_order", "sku_list" to "{\"G1002-1\":1}", "purchase_type" to 2)["data"] as Map<*, *>)["order_no"]!!
        // The mall order is paid from the balance with the account's trade password. The pick-up
        // order below is shipped by the server and then confirmed, so each counter shows 1.
        api("mall/balance_pay", "order_no" to bought, "trade_password" to "123456")
        api("user/add_address", "name" to "张三", "phone" to PHONE, "ship_code" to "110101,110100,110000", "address_detail" to "示例路1号", "is_default" to 1)
        // The address id is read from the server's account record, not from the API answer.
        val address = server.account(PHONE).addresses[0]["user_address_id"]!!
        val pick = (api("cloud/create_pick_order", "sku_list" to "{\"G1001-11\":2}", "address_id" to address, "purchase_type" to 2)["data"] as Map<*, *>)["order_no"] as String
        server.ship(pick)
        api("cloud/confirm_received", "order_no" to pick)
        val main = start(MainActivity::class.java)
        val list = main.view<RecyclerView>("recyclerView")
        val counts = { main.view<View>("tv1_buy_num").shown() + " " + main.view<View>("tv1_take_num").shown() }
        waitUntil("news and counts") { list.adapter!!.itemCount == 2 && counts() == "1 进货数量 1 提货数量" }
        assertEquals("春季养生小贴士 换季时节，注意作息与饮食。", list.row(0).shown())
        list.row(1).performClick()
        val web = follow(main, ShareH5Act::class.java)
        assertEquals(server.baseUrl() + "agent/health/newsDetail?id=2", web.intent.getStringExtra("web_url"))
        web.view<View>("rightLayout").performClick()
        val sheet = dialog()
        sheet.view<View>("tv_wechat_friends").performClick()
        assertEquals("未安装微信", toast())
        // Without WeChat the sheet stays open after the refusal, while copying closes it.
        assertTrue(sheet.isShowing)
        sheet.view<View>("tv_copy").performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the article URL followed by its title in brackets.
        assertTrue(clip.primaryClip!!.getItemAt(0).text.contains("newsDetail?id=2[如何选择维生素]"))
        assertFalse(sheet.isShowing)
        // with the WeChat app present, Moments goes through ShareSDK, which finds no WeChat client
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        web.view<View>("rightLayout").performClick()
        dialog().view<View>("tv_wechat_friends_circle").performClick()
        waitUntil("share answer") { toast() == "分享失败" }
    }
}
