/*
 * Walks SetAct, opened from the main screen through openSettings, over each editable row and the
 * two ways out. Each child screen is driven inside answer, which is given the settings screen and
 * the expected activity class. Every edit is then checked twice: on the SetAct row and in
 * server.account(PHONE). This means the change has to reach the server and come back to SetAct.
 * Both the logout test and the cancellation test end on a cleared token, a finishing main screen
 * and a started LoginAct.
 */
package com.velvevia.agent.account

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.base.utils.SPUtil
import com.example.base.view.ItemView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.user.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** SetAct: nick name, superior, team, version, log out, cancel the account. */
class SettingsTest : AccountTest() {

    /**
     * Returns the right-hand text of an ItemView row found by its id name.
     */
    private fun SetAct.row(id: String) = view<ItemView>(id).rightText

    /**
     * The latest dialog has no Activity to resolve ids from, so tv_ok is looked up by name in the
     * application package. It is clicked with checkedPerformClick, which fails the test if the
     * button is hidden or disabled.
     */
    private fun okInDialog() = shadowOf(ShadowDialog.getLatestDialog().findViewById<View>(app.resources.getIdentifier("tv_ok", "id", app.packageName))).checkedPerformClick()

    @Test
    fun editsNameSuperiorAndTeamThenLogsOut() {
        // This is set before the screens open, so the superior row starts empty, as checked below.
        server.account(PHONE).rec_uid = 0
        val main = openMain()
        val set = openSettings(main)
        assertEquals("V1.9.2", set.row("IV_version"))
        // The account row shows the phone number with its middle four digits masked.
        assertEquals("138****8000", set.row("IV_Account"))
        assertEquals("", set.row("IV_superior"))
        assertEquals("华东一队", set.row("IV_team_name"))

        set.tap("IV_name")
        answer(set, EditNameAct::class.java) {
            assertEquals("测试代理", it.text("edt_name"))
            // The emptied name is refused on the spot with a toast and no request is sent. The
            // second try with a non-empty name goes through and closes the screen.
            it.type("edt_name", "")
            it.tap("rightLayout")
            assertEquals("昵称不能是空", toast())
            it.type("edt_name", "小李")
            it.tap("rightLayout")
        }
        assertEquals("小李", set.row("IV_name"))
        assertEquals("小李", server.account(PHONE).nick_name)

        set.tap("IV_superior")
        answer(set, EditSuperiorAct::class.java) {
            it.type("edt_invite_code", "100066")
            it.tap("rightLayout")
            // This refusal is not present right after the tap, so it is polled with waitToast
            // instead of read with toast().
            waitToast("不能填写自己的邀请码")
            it.type("edt_invite_code", "100055")
            it.tap("rightLayout")
        }
        // The superior row joins the superior's name and phone with no separator. On the server,
        // rec_uid moves from 0 to 1.
        waitUntil("superior shown") { set.row("IV_superior") == "王经理13900139000" }
        assertEquals(1, server.account(PHONE).rec_uid)

        set.tap("IV_team_name")
        answer(set, TeamListAct::class.java) {
            val list = it.view<RecyclerView>("recyclerView")
            // Both team rows must be bound before one can be chosen. Submitting first with nothing
            // chosen gives the toast, then the second row is picked and team_id becomes 2.
            waitUntil("teams") { list.childCount == 2 }
            it.tap("bt_submit")
            waitToast("团队不存在")
            shadowOf(list.getChildAt(1)).checkedPerformClick()
            it.tap("bt_submit")
        }
        assertEquals("华南二队", set.row("IV_team_name"))
        assertEquals(2, server.account(PHONE).team_id)

        set.tap("btn_exits")
        okInDialog()
        // Advancing the main looper clock by two seconds runs the delayed work queued after the
        // confirmation, before the preference checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", SPUtil.getString(app, "token", ""))
        assertEquals(-1, SPUtil.getInt(app, "role_type", -1))
        assertNull(MyApplication.userInfoBean)
        assertTrue(main.isFinishing)
        // LoginAct is started from the settings screen, while the main screen behind it is
        // finished.
        assertEquals(LoginAct::class.java.name, nextStarted(set)!!.component!!.className)
    }

    @Test
    fun cancellingTheAccountRemovesItAndLogsOut() {
        val main = openMain()
        val set = openSettings(main)
        // rightLayout on SetAct opens the account-cancel confirmation that okInDialog accepts.
        set.tap("rightLayout")
        okInDialog()
        waitUntil("cancelled") { set.isFinishing }
        // Cancelling removes the account from the server altogether, so looking it up by phone
        // gives null.
        assertNull(server.account(PHONE))
        assertEquals("", SPUtil.getString(app, "token", ""))
        assertTrue(main.isFinishing)
        assertEquals(LoginAct::class.java.name, nextStarted(set)!!.component!!.className)
    }
}
