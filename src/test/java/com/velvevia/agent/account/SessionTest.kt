/*
 * Drives the opened main screen through three session paths under Robolectric. A stored token the
 * server does not know forces a logout. The update check leads through the download service to an
 * install intent. Two back presses end the process. Each test starts from openMain and drives
 * views by id name. Work that finishes off the main thread is polled with waitUntil. Results are
 * read from shared preferences, the static user bean on MyApplication, and Robolectric's records
 * of toasts, dialogs, started services and started activities.
 */
package com.velvevia.agent.account

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.example.base.update.DownloadApkDialog
import com.example.base.update.DownloadService
import com.example.base.update.UpdateDialog
import com.example.base.utils.SPUtil
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.user.LoginAct
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

/** The session around MainActivity: token loss, the update check, leaving the app. */
class SessionTest : AccountTest() {

    @Test
    fun aLostTokenLogsOutToLogin() {
        val main = openMain()
        // The stored token is replaced after the main screen is open. The request made by the next
        // tap therefore carries a token the server rejects.
        SPUtil.setString(app, "token", "unknown-to-the-server")
        main.tap("rb_mine") // the Mine tab reloads the user
        // The server's answer arrives asynchronously, so the test polls for the main screen
        // finishing as the sign that the logout path has run.
        waitUntil("logged out") { main.isFinishing }
        // The toast uses a custom view, so its text is read from the rtvStr TextView inside it
        // rather than from the toast itself.
        assertTrue(shadowOf(app).shownToasts.any { it.view?.find<TextView>("rtvStr")?.text == "token失效" })
        // Both reads fall back to their defaults, which shows the token and role_type were cleared
        // from preferences rather than kept.
        assertEquals("", SPUtil.getString(app, "token", ""))
        assertEquals(-1, SPUtil.getInt(app, "role_type", -1))
        assertNull(MyApplication.userInfoBean)
        assertEquals(LoginAct::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        // The permission is granted before the main screen opens, so it is already in place when
        // the update is accepted further down.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // FileProvider keeps the roots it first saw, under an earlier test's temporary folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val main = openMain()
        // The dialog only appears once the update check made while opening the main screen has
        // returned, so its presence is polled.
        waitUntil("update dialog") { ShadowDialog.getShownDialogs().any { it is UpdateDialog } }
        val dialog = ShadowDialog.getShownDialogs().first { it is UpdateDialog }
        // Dialog views are not reached through an Activity, so ids are resolved by name against
        // the application's own package.
        val id = { n: String -> app.resources.getIdentifier(n, "id", app.packageName) }
        assertEquals("发现新版本1.9.3", dialog.findViewById<TextView>(id("tv_title")).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(id("tv_cancel")).visibility)
        // checkedPerformClick fails the test if the button is not shown and enabled, unlike a
        // plain performClick.
        shadowOf(dialog.findViewById<View>(id("tv_ok"))).checkedPerformClick()
        val download = ShadowDialog.getLatestDialog()
        assertTrue(download is DownloadApkDialog && download.isShowing)

        // Robolectric records the service start without running the service. The captured intent
        // is used to build and start DownloadService by hand.
        val intent = shadowOf(main).nextStartedService
        assertEquals(server.baseUrl() + "files/app-1.9.3.apk", intent.getStringExtra("URL"))
        // The service receives the captured intent, with flags 0 and start id 1.
        val service = Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        // The service stopping itself is what marks the download as finished.
        waitUntil("downloaded") { shadowOf(service.get()).isStoppedBySelf }
        // Idling the main looper runs the work the service posted there, so the progress dialog is
        // closed and the installer is started before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(download.isShowing)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheApp() {
        val main = openMain()
        // The first press only shows the toast and leaves the screen open.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", toast())
        assertFalse(main.isFinishing)
        // This press comes straight after the first, well inside the two-second window, so it
        // finishes the screen.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
        // ShadowProcess records the kill of the current pid instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
