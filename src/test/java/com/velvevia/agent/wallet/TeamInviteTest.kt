/*
 * Covers the team, level and invite features of the Mine tab. The leader test has a member buy and
 * pay through the API, dates the order back 40 days, and checks that the leader's team list and
 * performance screen count it under all time but not under today or under other goods. Other tests
 * save a team choice from settings, read the level bar for a given spend, and check the invite
 * screen's code copy, poster share and save, and that the face-to-face QR code decodes to the
 * invite address.
 */
package com.velvevia.agent.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.base.view.ItemView
import com.google.zxing.BinaryBitmap
import com.makeramen.roundedimageview.RoundedDrawable
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.velvevia.agent.activity.user.InviteFriendAct
import com.velvevia.agent.activity.user.LevelStateAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.activity.user.SetAct
import com.velvevia.agent.activity.user.TeamAct
import com.velvevia.agent.activity.user.TeamListAct
import com.velvevia.agent.activity.user.TeamPerformanceAct
import com.velvevia.agent.view.ProgressBarView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevia.agent.dialog.FaceInviteDialog
import com.velvevia.agent.dialog.InvitePosterDialog

class TeamInviteTest : MineTest() {

    @Test
    fun leaderSeesTheTeamAndItsPerformanceByPeriodAndGoods() {
        // Role 1 gives LEADER's account the team features.
        server.account(LEADER).team_role_type = 1
        val member = login()
        // The member creates an order for two of G1001-11 and pays it from the balance, as another
        // device of that user would.
        val order = (api(member, "mall/create_order", "sku_list" to "{\"G1001-11\":2}", "purchase_type" to 2)["data"] as Map<*, *>)["order_no"] as String
        api(member, "mall/balance_pay", "order_no" to order, "trade_password" to "123456")
        // 40 days in milliseconds, so the order no longer counts for today.
        server.orders(PHONE)[0].time -= 40 * 86400_000L
        val main = mine(LEADER)
        waitUntil("team block") { main.text("tv_team_num") == "1" }

        val team = open<TeamAct>(main, "ll_team")
        waitUntil("members") { team.text("tv_team_num") == "1" }
        val row = rows(team.view("recyclerView"))[0]
        // The member's row shows name, phone and level.
        assertEquals(listOf("测试代理", "13800138000", "A级"), listOf("tv_name", "tv_phone", "tv_type_str").map { row.text(it) })

        val perf = open<TeamPerformanceAct>(main, "rtv_team")
        // The totals include the two bottles, while today shows none because the order was dated
        // back.
        waitUntil("totals and today") { perf.text("tv_buy_num") == "2" && perf.figure("tv1_buy_num") == "0" }
        assertEquals("28", perf.text("tv_surplus_num"))
        // rb_4 selects all time, which includes the order: 2 bought for 118.00.
        perf.view<View>("rb_4").performClick()
        waitUntil("all time") { perf.figure("tv1_buy_num") == "2" }
        assertEquals("¥118.00", perf.figure("tv1_pay_price"))
        perf.view<View>("tv_select_goods").performClick()
        waitUntil("goods sheet") { dialog<BottomSheetDialog>()?.isShowing == true }
        tap(dialog<BottomSheetDialog>()!!.window!!.decorView, "深海鱼油软胶囊")
        // Filtering on a different goods leaves nothing, since the order was for G1001-11.
        waitUntil("one goods") { perf.figure("tv1_buy_num") == "0" }
        assertEquals("深海鱼油软胶囊", perf.text("tv_select_goods"))
    }

    @Test
    fun choosingATeamInSettingsSavesItAndShowsItsName() {
        val set = open<SetAct>(mine(), "iv_set")
        set.view<View>("IV_team_name").performClick()
        // Settings starts the team list for a result, and that result is handed back by hand
        // below.
        val asked = shadowOf(set).nextStartedActivityForResult
        val list = build(TeamListAct::class.java, asked.intent)
        val second = rows(list.view<RecyclerView>("recyclerView"))[1]
        assertEquals("华南二队", second.text("tvName"))
        second.performClick()
        list.view<View>("bt_submit").performClick()
        waitUntil("saved") { list.isFinishing }
        // Choosing the second row and submitting saves team 2 on the server before the list
        // closes.
        assertEquals(2, server.account(PHONE).team_id)
        // Delivering the list's result lets the settings screen show the chosen team's name.
        shadowOf(set).receiveResult(asked.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("华南二队", set.view<ItemView>("IV_team_name").rightText)
    }

    @Test
    fun levelBarFollowsSpendingAndTheRulesPageOpens() {
        // A spend of 400 is past the 300 needed for B, so the current level is B.
        server.account(PHONE).use_money = 400.0
        val main = mine()
        waitUntil("levels") { main.text("bt_b") == "B级" }
        assertEquals("B级", main.text("tv_vip"))
        // The current level's button is drawn at 14sp and the others at 12sp; dividing by
        // scaledDensity turns the pixel size back into sp.
        assertEquals(listOf(12f, 14f, 12f, 12f), listOf("bt_a", "bt_b", "bt_c", "bt_d").map { main.view<android.widget.TextView>(it).textSize / main.resources.displayMetrics.scaledDensity })
        val bar = main.view<ProgressBarView>("progressBar4")
        // progress_data is private, so it is read through reflection.
        assertEquals(36f, ProgressBarView::class.java.getDeclaredField("progress_data").apply { isAccessible = true }.getFloat(bar))
        val rules = open<LevelStateAct>(main, "tv_level_quesion")
        waitUntil("rules") { rules.text("tv_picture").contains("满300元升级B级") }
    }

    @Test
    fun inviteCopiesTheCodeSavesAPosterAndShowsARealQrCode() {
        val invite = open<InviteFriendAct>(mine(), "IV_promote_regist")
        waitUntil("invite info") { invite.text("rtv_code") == "100066" }
        invite.view<View>("rtv_code").performClick()
        // Tapping the code copies it to the clipboard.
        assertEquals("100066", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        invite.view<View>("tv_creat_poster").performClick()
        val poster = dialog<InvitePosterDialog>()!!
        val banner = poster.find<View>("xbanner")
        // Waits until the banner has at least one image with a decoded bitmap.
        waitUntil("poster drawn") { (banner as android.view.ViewGroup).childCount > 0 && ImageViews(banner).any { it.drawable is BitmapDrawable } }
        poster.find<View>("tvWechat").performClick()
        waitUntil("share answered") { !poster.isShowing }
        // Sharing to WeChat fails here and closes the poster.
        assertEquals("分享失败", toast())
        Thread.sleep(1100) // the screen takes no second tap within a second
        invite.view<View>("tv_creat_poster").performClick()
        val again = dialog<InvitePosterDialog>()!!
        assertNotSame(poster, again)
        waitUntil("poster drawn") { ImageViews(again.window!!.decorView).any { it.drawable is BitmapDrawable } }
        again.find<View>("tv_save").performClick()
        val saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        assertEquals(1, saved.size)
        // Saving writes one file into the app's pictures directory and asks the media scanner to
        // index it.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).broadcastIntents.last().action)

        Thread.sleep(1100)
        invite.view<View>("tv_face_invite").performClick()
        val face = dialog<FaceInviteDialog>()!!
        // The QR image is read back from the RoundedDrawable's source bitmap.
        val qr = (face.find<ImageView>("ivCode").drawable as RoundedDrawable).sourceBitmap
        assertEquals(server.baseUrl() + "agent/invite?invite_code=100066", decode(qr))
    }

    @Test
    fun serviceShowsTheContactImage() {
        val service = open<ServiceAct>(mine(), "IV_service")
        // Waits until the image has loaded and is 240 pixels wide.
        waitUntil("image") { (service.view<ImageView>("iv_service").drawable as? BitmapDrawable)?.bitmap?.width == 240 }
    }

    /**
     * Collects every ImageView under v, depth-first and v included.
     */
    private fun ImageViews(v: View): List<ImageView> = if (v is ImageView) listOf(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { ImageViews(g.getChildAt(it)) } } ?: emptyList()

    /**
     * Copies the bitmap's pixels into an ARGB array and decodes them with ZXing; this throws if no
     * QR code is found.
     */
    private fun decode(b: Bitmap): String {
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    /**
     * The phone of a second account, used as team leader.
     */
    companion object { const val LEADER = "13900139000" }
}
