/*
 * Runs the web screen and the update flow against an ApiServer that is started before and stopped
 * after each test, building every address from its baseUrl. The web test feeds progress, title and
 * error events straight into the shadow's chrome and page clients and checks the views they drive.
 * The update tests go from the version check through the dialogs to a real download service,
 * driven by runDownload, and end at the installer intent or the failure dialog.
 */
package com.example.base

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.example.base.activity.CommonBaseActivity
import com.example.base.activity.H5Act
import com.example.base.update.DownloadApkDialog
import com.example.base.update.DownloadService
import com.example.base.update.UpdateDialog
import com.example.base.update.UpdateFailDialog
import com.example.base.update.UpdateManager
import com.example.base.update.VersionResult
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseTestApp::class)
class BaseScreensTest {
    private val server = ApiServer(0)

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun webScreenShowsThePageTitleProgressAndErrorView() {
        val url = server.baseUrl() + "agent/agreement/privacy"
        val act = Robolectric.buildActivity(H5Act::class.java, Intent().putExtra("web_url", url)).setup().get()
        val web = act.mBinding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val chrome = shadowOf(web).webChromeClient!!
        // At 40 the progress bar must be visible and show 40; at 100 below, it must be gone.
        chrome.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, act.mBinding.progressBar.visibility)
        assertEquals(40, act.mBinding.progressBar.progress)
        chrome.onProgressChanged(web, 100)
        chrome.onReceivedTitle(web, "Privacy")
        assertEquals(View.GONE, act.mBinding.progressBar.visibility)
        val titleId = act.resources.getIdentifier("tv_title_name", "id", act.packageName)
        assertEquals("Privacy", act.findViewById<TextView>(titleId).text.toString())
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "unreachable"
        }
        // A main-frame load error must hide the web view and show emptyView instead.
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        assertEquals(View.GONE, web.visibility)
        assertEquals(View.VISIBLE, act.mBinding.emptyView.visibility)
    }

    /**
     * is_need_update of 1 marks a forced update, which hides the cancel button; 0 leaves it
     * visible, as the two update tests check.
     */
    private fun version(url: String, forced: Int) = VersionResult.VersionData().apply {
        is_new = "0"; version = "1.9.3"; this.url = url; content = "Fixes"; is_need_update = forced
    }

    /** Runs the service the activity asked for, and the main looper until it has stopped, as the system would. */
    private fun runDownload(act: CommonBaseActivity) {
        // nextStartedService consumes the recorded intent, so a later call only sees services
        // started after this point.
        val intent = shadowOf(act).nextStartedService
        assertEquals(DownloadService::class.java.name, intent.component!!.className)
        // startCommand(0, 1) passes no flags and start id 1.
        val controller = Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        val deadline = System.currentTimeMillis() + 10000
        // The loop alternates idling the main looper with 20 ms sleeps until the service calls
        // stopSelf, so work it posts from elsewhere can arrive; after 10 seconds it gives up and
        // leaves the outcome to the assertions that follow.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        // One last idle runs anything posted just before the stop.
        idle()
        controller.destroy()
    }

    @Test
    fun updateDownloadsTheNewVersionAndOpensTheInstaller() {
        val act = Robolectric.buildActivity(CommonBaseActivity::class.java).setup().get()
        shadowOf(act.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val manager = UpdateManager(act)
        manager.judge(version(server.baseUrl() + "files/app-1.9.3.apk", 1))
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        val id = { n: String -> act.resources.getIdentifier(n, "id", act.packageName) }
        assertEquals(View.GONE, dialog.findViewById<View>(id("tv_cancel")).visibility)
        dialog.findViewById<View>(id("tv_ok")).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is DownloadApkDialog)
        runDownload(act)
        // After a good download the progress dialog closes, and the installer opens with the APK
        // MIME type.
        assertFalse(manager.downloadDialog!!.isShowing)
        val install = shadowOf(act.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun optionalUpdateCanBeCancelledAndAFailedDownloadOffersARetry() {
        val act = Robolectric.buildActivity(CommonBaseActivity::class.java).setup().get()
        shadowOf(act.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val manager = UpdateManager(act)
        val id = { n: String -> act.resources.getIdentifier(n, "id", act.packageName) }
        // The download of missing.apk is expected to fail, which the failure dialog below
        // confirms.
        manager.judge(version(server.baseUrl() + "files/missing.apk", 0))
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals(View.VISIBLE, dialog.findViewById<View>(id("tv_cancel")).visibility)
        dialog.findViewById<View>(id("tv_ok")).performClick()
        idle()
        runDownload(act)
        val fail = ShadowDialog.getLatestDialog() as UpdateFailDialog
        assertTrue(fail.isShowing)
        // Retry shows the download dialog again and starts a fresh service, which is visible
        // because runDownload consumed the first start.
        fail.findViewById<View>(id("tv_ok")).performClick()
        idle()
        assertTrue(manager.downloadDialog!!.isShowing)
        assertNotNull(shadowOf(act).nextStartedService)
    }
}
