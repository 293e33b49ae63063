/*
 * Covers identity verification and bank cards reached from the settings screen of the Mine tab.
 * The identity test uploads both sides of an ID card through the gallery helper pick(), lets the
 * server's reading of each photo fill the form, checks the form's refusals in order, and finally
 * checks that both the server and the cached profile mark the user as verified. The bank-card
 * tests add a card from a photo and then edit it in place; they also show that cards need
 * verification first and that a malformed number is refused.
 */
package com.velvevia.agent.wallet

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.example.base.activity.H5Act
import com.example.base.view.ItemView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.set.AddBankCardAct
import com.velvevia.agent.activity.set.BankListAct
import com.velvevia.agent.activity.set.EditBankCardAct
import com.velvevia.agent.activity.set.IdentityAuthenticationAct
import com.velvevia.agent.activity.user.SetAct
import org.junit.Assert.*
import org.junit.Test

class IdentityCardTest : MineTest() {

    @Test
    fun identityFromSettingsUploadsBothSidesAndVerifiesTheUser() {
        val set = open<SetAct>(mine(), "iv_set")
        // A fresh account starts unverified.
        assertEquals("未认证", set.view<ItemView>("IV_authentication").rightText)
        val id = open<IdentityAuthenticationAct>(set, "IV_authentication")
        id.view<View>("tvSubmit").performClick()
        // Submitting before any photo is refused first, with an upload prompt.
        assertEquals("请上传人像面", toast())
        // the link opens once the screen has its address from the server
        var web: android.content.Intent? = null
        // Taps repeatedly until a screen starts, since the link only opens after the agreement
        // address has arrived.
        waitUntil("agreement link") { id.view<View>("tvServiceAgreement").performClick(); web = nextStarted(id); web != null }
        assertEquals(server.baseUrl() + "agent/agreement/identity", web!!.getStringExtra("web_url"))

        pick(id, "ivId1", "face.png")
        // The face side fills the ID number and the name from the server's reading of the photo.
        waitUntil("face read") { id.text("edt_id_number") == "110101199001011234" }
        assertEquals("张三", id.text("edt_name"))
        pick(id, "ivId2", "back.png")
        // The back side sets end_date, which is checked here only as present.
        waitUntil("back read") { id.end_date != null }
        // The name read from the photo can be corrected, and the edited value is the one that gets
        // saved.
        id.view<EditText>("edt_name").setText("张三丰")
        id.view<View>("tvSubmit").performClick()
        // With both photos uploaded but the agreement unchecked, submission is still refused.
        assertEquals("请先同意并阅读协议", toast())
        id.view<CheckBox>("checkbox").isChecked = true
        id.view<View>("tvSubmit").performClick()
        waitUntil("verified") { id.isFinishing }
        val a = server.account(PHONE)
        assertEquals(1, a.verify)
        assertEquals("张三丰", a.identity["name"])
        assertEquals("20200101", a.identity["start_date"])
        // Both photos are uploaded to the server's file store as separate files.
        assertTrue(a.identity["id_face"]!!.startsWith(server.baseUrl() + "files/") && a.identity["id_back"] != a.identity["id_face"])
        // The app's cached profile is updated as well as the server.
        assertEquals(1, MyApplication.userInfoBean!!.verify)
    }

    @Test
    fun bankCardAddedWithItsPhotoThenEditedInPlace() {
        val a = server.account(PHONE)
        // Adding cards needs a verified account.
        a.verify = 1
        val set = open<SetAct>(mine(), "iv_set")
        val list = open<BankListAct>(set, "IV_bank_card")
        waitUntil("list") { list.text("tv_bank_amount") == "我的卡（0）" }
        // With no cards the list's button adds one; once a card exists, the same button edits it.
        assertEquals("添加银行卡", list.text("bt_submit"))
        val add = open<AddBankCardAct>(list, "bt_submit")
        pick(add, "iv_camera", "card.png")
        // The card photo fills the number and bank name; the holder's name still has to be typed.
        waitUntil("card read") { add.text("edt_bank_number") == "6222021234567890123" }
        assertEquals("中国工商银行", add.text("edt_bank_name"))
        add.view<View>("btSubmit").performClick()
        assertEquals("请输入姓名", toast())
        add.view<EditText>("edt_user_name").setText("张三")
        add.view<View>("btSubmit").performClick()
        waitUntil("added") { add.isFinishing && list.text("tv_bank_amount") == "我的卡（1）" }
        assertEquals("中国工商银行", rows(list.view("recyclerView"))[0].text("tv_bank_name"))
        // The image URL stored with the card is kept, so the test can check that editing leaves it
        // unchanged.
        val img = a.banks[0]["imgUrl"] as String
        assertTrue(img.startsWith(server.baseUrl() + "files/"))

        assertEquals("编辑银行卡", list.text("bt_submit"))
        val edit = open<EditBankCardAct>(list, "bt_submit")
        assertEquals("张三", edit.text("tv_name"))
        assertEquals("6222021234567890123", edit.text("edt_bank_number"))
        edit.view<EditText>("edt_bank_name").setText("中国建设银行")
        edit.view<EditText>("edt_branch_name").setText("上海分行")
        edit.view<View>("btSubmit").performClick()
        waitUntil("edited") { edit.isFinishing && rows(list.view("recyclerView"))[0].text("tv_bank_name") == "中国建设银行" }
        assertEquals("我的卡（1）", list.text("tv_bank_amount"))
        // Editing changes the existing card rather than adding a second one.
        assertEquals(1, a.banks.size)
        assertEquals(listOf("张三", "中国建设银行", "上海分行", img), listOf("username", "bank_name", "bank_branch", "imgUrl").map { a.banks[0][it] })
    }

    @Test
    fun cardsNeedIdentityFirstAndAMalformedNumberIsRefused() {
        val set = open<SetAct>(mine(), "iv_set")
        set.view<View>("IV_bank_card").performClick()
        assertEquals("请先去实名认证", toast())
        // An unverified account gets a toast, and no screen is started.
        assertNull(nextStarted(set))
        server.account(PHONE).verify = 1
        // The add screen is built directly, bypassing the verification check in settings.
        val add = build(AddBankCardAct::class.java, Intent())
        add.view<EditText>("edt_user_name").setText("张三")
        // Eight digits with a space are refused: the screen stays open and nothing is stored.
        add.view<EditText>("edt_bank_number").setText("6222 0212")
        add.view<EditText>("edt_bank_name").setText("中国工商银行")
        add.view<View>("btSubmit").performClick()
        waitUntil("refused") { toast() == "银行卡号格式不正确" }
        assertFalse(add.isFinishing)
        assertTrue(server.account(PHONE).banks.isEmpty())
    }
}
