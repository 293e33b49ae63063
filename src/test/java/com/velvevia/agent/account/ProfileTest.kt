/*
 * Checks the Mine tab for both roles. It covers the text bound from the user's info, the layout of
 * the settings, copy and order rows, copying the invite code, and choosing an avatar. The avatar
 * runs through PictureSelector's real screen, fed by Gallery, a ContentProvider under the media
 * authority that serves one 64x48 blue PNG. The picked image is cropped, uploaded to ApiServer and
 * shown back in iv_head. MainActivity is held as an ActivityController so it can be paused and
 * stopped while the picker is in front and resumed afterwards.
 */
package com.velvevia.agent.account

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.makeramen.roundedimageview.RoundedDrawable
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.retrofit.RetrofitCreator
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.net.URL
import java.time.Duration

/** The Mine tab: the user's info, the avatar picked with PictureSelector and uploaded, copying the invite code. */
class ProfileTest : AccountTest() {

    /** The phone's media store, holding one photo (64x48, blue), as PictureSelector's loader queries it. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * The loader pages with a SQL limit passed in the query bundle. Only a page ending in
         * offset 0 gets the photo; later pages get an empty cursor, so the grid holds one photo. A
         * bundle without that key falls through to the full query.
         */
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor? =
            if (args?.getString("android:query-arg-sql-limit")?.endsWith(" offset 0") == false) MatrixCursor(projection)
            else query(uri, projection, null, null, null)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // A projection entry such as "x AS y" is read under its alias y. A name without AS is
            // kept whole.
            val cols = projection!!.map { it.substringAfterLast(" AS ") }.toTypedArray()
            val row = mapOf("_id" to 7L, "_data" to photo.path, "mime_type" to "image/png", "width" to 64, "height" to 48,
                "duration" to 0L, "_size" to photo.length(), "bucket_display_name" to "Camera", "_display_name" to photo.name,
                "bucket_id" to 1L, "date_added" to 1700000000L, "orientation" to 0, "count" to 1)
            // Columns missing from row are filled with null.
            return MatrixCursor(cols).apply { addRow(cols.map { row[it] }) }
        }
        /**
         * Every URI opens the same file read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object { lateinit var photo: File }
    }

    private val blue = 0xFF3366CC.toInt()

    /** Opens the main screen through its controller, so it can be stopped while the picker is in front. */
    private fun mainAsPhone(phone: String) = run {
        login(phone)
        // Returns the controller rather than the activity; callers take the activity with get().
        Robolectric.buildActivity(MainActivity::class.java, Intent().setClass(app, MainActivity::class.java)).setup()
            .also { c -> waitUntil("user info") { com.velvevia.agent.MyApplication.userInfoBean != null } }
    }

    /** Taps the avatar, picks the photo in PictureSelector's own screen and confirms; the crop engine makes it square. */
    private fun pickAvatar(ctl: org.robolectric.android.controller.ActivityController<MainActivity>, mine: View, phone: String) {
        // A fresh 64x48 PNG painted blue is written on every call, and the provider serves
        // whatever file photo points at.
        Gallery.photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // media is MediaStore's authority, so the picker's media queries reach Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // the tab asks for the user's info on resume and when shown: a late answer would load the old head over the pick
        waitUntil("tab loaded") { RetrofitCreator.getOkHttpClient().dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // The needed permissions are granted up front so the picker proceeds without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the picker ignores a tap within 600 ms of its last one (or of boot time)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        // Moves the clock one second ahead so the zeroed last click is well over 600 ms old.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        mine.tap("iv_head")
        val picker = follow(ctl.get(), PictureSelectorSupporterActivity::class.java)
        // Stops MainActivity as the system does when a full-screen activity covers it. The restart
        // and resume below give the tab its resume refresh.
        ctl.pause().stop()
        val grid = picker.view<RecyclerView>("recycler")
        waitUntil("gallery") { grid.adapter?.itemCount == 2 } // the camera tile and the photo
        // Ticks the photo tile's own check button.
        grid.getChildAt(1).tap("btnCheck")
        picker.tap("ps_complete_select")
        waitUntil("picked") { picker.isFinishing }
        ctl.restart().resume()
        // header_img stays empty until the upload arrives, then holds an address the image can be
        // fetched from.
        waitUntil("uploaded") { server.account(phone).header_img.isNotEmpty() }
        val up = URL(server.account(phone).header_img).openStream().use { BitmapFactory.decodeStream(it) }
        // The 64x48 source is cut to its shorter side, giving 48x48.
        assertEquals("cropped square", 48 to 48, up.width to up.height)
        // Waits until the centre pixel of the shown bitmap is near blue, which rules out the old
        // avatar still being displayed.
        waitUntil("avatar shown") { (mine.find<ImageView>("iv_head").drawable as? RoundedDrawable)?.sourceBitmap?.let { near(it.getPixel(it.width / 2, it.height / 2)) } == true }
    }

    /** The settings and copy images carry their words; the rows fill the tab's width, 52dp high. */
    private fun looksRight(mine: View) {
        // Each image's parent holds its label as the second child.
        assertEquals(listOf("设置", "复制"), listOf("iv_set", "iv_copy").map { ((mine.find<View>(it).parent as ViewGroup).getChildAt(1) as TextView).text.toString() })
        val row = mine.find<ViewGroup>("IV_store_order").getChildAt(0)
        // The row spans the tab's width and is 52dp high in pixels; at density 1.5 that is 78.
        assertEquals(listOf(mine.width, (52 * mine.resources.displayMetrics.density).toInt()), listOf(row.width, row.height))
    }

    /**
     * Compares the red, green and blue channels (shifts 16, 8, 0), each within 11 of blue's.
     * Blue's channels are 51, 102 and 204, so a red of 60 passes and 63 fails.
     */
    private fun near(c: Int) = listOf(16, 8, 0).all { Math.abs((c shr it and 255) - (blue shr it and 255)) < 12 }

    @Test
    fun mineTabOfAnAgentShowsTheUserCopiesTheInviteCodeAndUploadsTheAvatar() {
        val ctl = mainAsPhone(PHONE)
        val mine = ctl.get().mine()
        assertEquals("测试代理", mine.find<TextView>("tv_name").text.toString())
        assertEquals("推广码: 100066", mine.find<TextView>("tv_promote_code").text.toString())
        assertEquals("500.00", mine.find<View>("tv1_balance").find<TextView>("tv_name").text.toString())
        assertEquals("1200", mine.find<View>("tv1_ai_bean").find<TextView>("tv_name").text.toString())
        looksRight(mine)
        mine.tap("iv_copy")
        assertEquals("100066", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        pickAvatar(ctl, mine, PHONE)
    }

    @Test
    fun mineTabOfARoleOneUserShowsTheTeamAndUploadsTheAvatar() {
        val boss = "13900139000"
        // Set before login, so the main screen builds MineFragment1 as its fourth tab.
        server.account(boss).team_role_type = 1
        val ctl = mainAsPhone(boss)
        val mine = ctl.get().mine()
        assertEquals("com.velvevia.agent.fragment.MineFragment1", ctl.get().mFragments[3].javaClass.name)
        assertEquals("王经理", mine.find<TextView>("tv_name").text.toString())
        // The team count arrives by a separate request, so it is awaited.
        waitUntil("team size") { mine.find<TextView>("tv_team_num").text.toString() == "1" }
        looksRight(mine)
        pickAvatar(ctl, mine, boss)
    }
}
