/*
 * Covers the two pay-code screens and the captcha dialog that guards sending an SMS code. The
 * first screen shows the price it was given and saves its poster as a PNG under DCIM. It then
 * leads to the order list while closing only itself. The second screen shows the price and a save
 * action but no submit button. The captcha test checks three cases: a short input keeps submit
 * disabled, a wrong code sends nothing, and the right code reaches the listener and sends the SMS.
 */
package com.velvevia.agent.mall

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.shopmall.OrderListAct
import com.velvevia.agent.activity.shopmall.PayCodeAct
import com.velvevia.agent.activity.shopmall.PayCodeAct2
import com.velvevia.agent.activity.user.LoginAct
import com.velvevia.agent.dialog.CaptchDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PayCodeTest : MallTest() {
    @Test
    fun payCodeShowsThePriceSavesThePosterAndLeadsToTheOrders() {
        login()
        // Started first so the test can show that leaving the pay-code screen does not close it.
        val main = start(MainActivity::class.java)
        val code = start(PayCodeAct::class.java, Intent().putExtra("price", "118.00"))
        assertEquals("118.00元", code.view<View>("tv_price").shown())
        // Runs the main-looper work due within 300 ms before the poster is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The directory is created so the saved file has somewhere to go and can be counted.
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        code.view<View>("tv_save").performClick()
        assertEquals("保存图片成功", toast())
        assertEquals(1, dcim.listFiles()!!.count { it.name.endsWith(".png") })
        code.view<View>("rtv_submit").performClick()
        assertEquals(OrderListAct::class.java.name, nextStarted(code)!!.component!!.className)
        assertTrue(code.isFinishing)
        assertFalse(main.isFinishing)

        val code2 = start(PayCodeAct2::class.java, Intent().putExtra("price", "59.00"))
        assertEquals("59.00元 保存二维码", code2.view<View>("tv_price").shown() + " " + code2.view<View>("tv_save").shown())
        assertFalse(code2.view<View>("rtv_submit").isShown)
    }

    @Test
    fun captchaGuardsTheSmsCode() {
        // No login is needed, because the dialog is used from the login screen.
        val login = start(LoginAct::class.java)
        var passed: String? = null
        val captcha = CaptchDialog(login)
        // The server keeps the SMS code under the phone together with this type, 2.
        captcha.setMessage(2, PHONE)
        captcha.setOkLisenter(object : CaptchDialog.onOkLisenter {
            override fun OK(code: String?) { passed = code }
        })
        captcha.show()
        waitUntil("captcha") { captcha.code != null }
        val input = captcha.view<EditText>("edtCode")
        val submit = captcha.view<View>("btSubmit")
        input.setText("12")
        assertFalse(submit.isEnabled)
        // Always differs from the real code: "1111" when the code is "0000", and "0000" otherwise.
        input.setText(if (captcha.code == "0000") "1111" else "0000")
        submit.performClick()
        assertTrue(captcha.view<View>("tv_error_tip").isShown)
        // No SMS has been sent for type 2 after the wrong code.
        assertNull(server.smsCode(PHONE, 2))
        input.setText(captcha.code)
        submit.performClick()
        waitUntil("code sent") { passed != null }
        assertEquals(captcha.code, passed)
        assertNotNull(server.smsCode(PHONE, 2))
        assertFalse(captcha.isShowing)
    }
}
