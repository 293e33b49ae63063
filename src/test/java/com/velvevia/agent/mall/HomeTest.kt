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
        val main = start(MainActivity::class.java)
        val list = main.view<RecyclerView>("recyclerView")
        waitUntil("news") { list.adapter!!.itemCount == 2 }
        assertEquals("春季养生小贴士 换季时节，注意作息与饮食。", list.row(0).shown())
        assertTrue(main.view<View>("tv1_buy_num").shown().startsWith("0"))
        list.row(1).performClick()
        val web = follow(main, ShareH5Act::class.java)
        assertEquals(server.baseUrl() + "agent/health/newsDetail?id=2", web.intent.getStringExtra("web_url"))
        web.view<View>("rightLayout").performClick()
        val sheet = dialog()
        sheet.view<View>("tv_wechat_friends").performClick()
        assertEquals("未安装微信", toast())
        assertTrue(sheet.isShowing)
        sheet.view<View>("tv_copy").performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.contains("newsDetail?id=2[如何选择维生素]"))
        assertFalse(sheet.isShowing)
        // with the WeChat app present, Moments goes through ShareSDK, which finds no WeChat client
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        web.view<View>("rightLayout").performClick()
        dialog().view<View>("tv_wechat_friends_circle").performClick()
        waitUntil("share answer") { toast() == "分享失败" }
    }
}
