/*
 * Walks both ways into LoginAct against ApiServer: password login, reached through LaunchAct, and
 * SMS-code login. Each path first checks the submit button's enablement and the toasts raised on
 * the device. Then a server rejection marks the named field's underline red and starts no screen.
 * Finally a good answer finishes LoginAct, starts MainActivity and saves a token. The SMS test
 * reads the real code from the server and types a wrong one that cannot match it.
 */
package com.velvevia.agent.account

import android.view.View
import android.widget.CheckBox
import com.example.base.activity.H5Act
import com.example.base.utils.SPUtil
import com.velvevia.agent.LaunchAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.user.LoginAct
import org.junit.Assert.*
import org.junit.Test

class LoginTest : AccountTest() {

    @Test
    fun logsInWithPhoneAndPasswordAfterAgreeing() {
        // With AppTest's seeded flags and no saved token, LaunchAct routes straight here.
        val login = follow(start(LaunchAct::class.java), LoginAct::class.java)
        assertEquals(View.VISIBLE, login.view<View>("ll_psd").visibility)
        assertFalse(login.view<View>("bt_submit").isEnabled)
        login.type("edt_phone", PHONE)
        // A three-character password keeps submit disabled. The seven-character one enables it, or
        // the checked tap would fail.
        login.type("edt_passWord", "a12")
        assertFalse(login.view<View>("bt_submit").isEnabled)
        login.type("edt_passWord", "a654321")
        login.tap("bt_submit")
        // This toast is raised without a server call, so it is read at once. Server answers need
        // waitToast.
        assertEquals("请先阅读并同意协议", toast())

        login.view<CheckBox>("checkbox").isChecked = true
        login.tap("bt_submit")
        waitToast("密码错误")
        // The wrong-password answer marks viewLine2 and leaves viewLine1 unmarked.
        assertTrue(login.marked("viewLine2"))
        assertFalse(login.marked("viewLine1"))
        assertNull(nextStarted(login))

        login.type("edt_passWord", PASSWORD)
        login.tap("bt_submit")
        waitUntil("main screen") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted(login)!!.component!!.className)
        val token = SPUtil.getString(app, "token", "")!!
        assertTrue(token.isNotEmpty())
        // role_type is read with default 1, so 2 proves login saved the seeded account's role.
        assertEquals(2, SPUtil.getInt(app, "role_type", 1))

        // Both agreement links open H5Act on their page under the server base.
        for ((link, page) in listOf("tvServiceAgreement" to "register", "tvPrivatePolicy" to "privacy")) {
            login.tap(link)
            val web = nextStarted(login)!!
            assertEquals(H5Act::class.java.name, web.component!!.className)
            assertEquals(server.baseUrl() + "agent/agreement/$page", web.getStringExtra("web_url"))
        }
    }

    @Test
    fun logsInWithAnSmsCodeAndMarksTheFieldsTheServerNames() {
        val login = start(LoginAct::class.java)
        login.view<CheckBox>("checkbox").isChecked = true
        login.tap("tv_type")
        assertEquals(View.VISIBLE, login.view<View>("ll_code").visibility)
        assertEquals(View.GONE, login.view<View>("tv_reset_passWord").visibility)

        login.tap("tv_get_code")
        assertEquals("请输入手机号", toast())
        assertTrue(login.marked("viewLine1"))
        login.type("edt_phone", "1380013")
        login.tap("tv_get_code")
        assertEquals("手机号格式不正确", toast())
        login.type("edt_phone", "13700137000")
        login.tap("tv_get_code")
        waitToast("该手机号未注册")
        assertEquals("获取验证码", login.text("tv_get_code"))

        login.type("edt_phone", PHONE)
        login.tap("tv_get_code")
        waitUntil("countdown") { login.text("tv_get_code") == "60秒后重试" }
        assertFalse(login.view<View>("tv_get_code").isClickable)
        val code = server.smsCode(PHONE, 2)!!

        // Types 000000, or 111111 if 000000 happens to be the real code, so this submit is always
        // wrong.
        login.type("edt_code", if (code == "000000") "111111" else "000000")
        login.tap("bt_submit")
        waitToast("验证码错误或已失效")
        assertTrue(login.marked("viewLine2"))
        assertFalse(login.marked("viewLine1"))

        login.type("edt_code", code)
        login.tap("bt_submit")
        waitUntil("main screen") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted(login)!!.component!!.className)
        assertTrue(SPUtil.getString(app, "token", "")!!.isNotEmpty())
        // A used code is dropped by the server, so reading it again gives null.
        assertNull("a code logs in once", server.smsCode(PHONE, 2))
    }
}
