/*
 * Covers the address book. One test adds, edits, makes default and deletes addresses through
 * AddressListAct and EditAddressAct. Another checks the edit form's validation, and a third checks
 * that every region in the bundled province_data.json is accepted by the server. Robolectric does
 * not pass results between activities. Each test therefore starts the edit screen itself from the
 * intent the list asked for, and save feeds the edit screen's result back into the list. book
 * reads the logged-in account's address list on the server, so screen rows can be compared with
 * what was stored.
 */
package com.velvevia.agent.cloud

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.base.utils.GsonUtil
import com.google.gson.Gson
import com.velvevia.agent.AppTest
import com.velvevia.agent.activity.user.AddressListAct
import com.velvevia.agent.activity.user.EditAddressAct
import com.velvevia.agent.bean.address.JsonBean
import com.velvevia.agent.util.GetJsonDataUtil
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

class AddressTest : AppTest() {
    /**
     * The getter runs on each read, so it always reflects the server's current list rather than a
     * snapshot.
     */
    private val book get() = server.account(PHONE).addresses

    /** Picks one name on each wheel of the region picker, as a user turning them would. */
    private fun pickRegion(edit: Activity, vararg names: String) {
        edit.view<View>("llAddress").performClick()
        val picker = dialog()
        val wheels = all(picker).filterIsInstance<NumberPicker>()
        names.forEachIndexed { i, name ->
            val w = wheels[i]
            val old = w.value
            w.value = w.displayedValues.indexOf(name)
            // Setting value from code does not call the change listener, so it is invoked by hand.
            // This lets the dependent wheels refresh before the next name is looked up in them.
            shadowOf(w).onValueChangeListener.onValueChange(w, old, w.value)
        }
        // Only visible views are searched, and the button must exist or the !! fails the test.
        byText(picker, "确定")!!.performClick()
    }

    private fun fill(edit: Activity, name: String, phone: String, detail: String) {
        // Text is set directly without key events, so the form reads whatever the fields hold when
        // it is submitted.
        edit.view<TextView>("edtName").text = name
        edit.view<TextView>("edtPhone").text = phone
        edit.view<TextView>("edt_detail_address").text = detail
    }

    /** Saves on the edit screen and hands its answer back to the list, as the system would. */
    private fun save(list: AddressListAct, edit: Activity, opened: Intent, click: Boolean = true) {
        // click is false when the edit screen closes itself, as after a confirmed delete, so no
        // save is pressed.
        if (click) edit.view<View>("bt_submit").performClick()
        waitUntil("saved") { edit.isFinishing }
        // Hands the edit screen's result code and data to the list under the intent the list asked
        // for, standing in for the result delivery Robolectric leaves out.
        shadowOf(list).receiveResult(opened, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
    }

    @Test
    fun addEditDefaultAndDeleteAddresses() {
        login()
        val list = start(AddressListAct::class.java)
        val rv = list.view<RecyclerView>("recyclerView")
        // An empty address book shows emptyView once the first load returns.
        waitUntil("empty book") { list.view<View>("emptyView").visibility == View.VISIBLE }

        list.view<View>("tv_submit").performClick()
        // The list only records the start request. The recorded intent is then used to start
        // EditAddressAct for real.
        var opened = shadowOf(list).nextStartedActivityForResult.intent
        var edit = start(EditAddressAct::class.java, opened)
        fill(edit, "李四", "13700137000", "文三路1号")
        pickRegion(edit, "浙江省", "杭州市", "西湖区")
        // The region text joins province, city and district with no separators.
        assertEquals("浙江省杭州市西湖区", edit.view<TextView>("tv_address").text)
        save(list, edit, opened)
        waitUntil("one address") { rv.adapter!!.itemCount == 1 }
        // Rows show the phone split 3-4-4 with spaces, followed by the region and the detail. The
        // default label appears only on the default row.
        assertEquals(listOf("李四 | 137 0013 7000 | 浙江省杭州市西湖区文三路1号 | 默认 | 编辑"), rows(rv))
        // The server stores the codes and the names district first, in the reverse of the
        // on-screen order.
        assertEquals("330106,330100,330000" to "西湖区,杭州市,浙江省", book[0]["ship_code"] to book[0]["ship_code_full"])

        // a second address set as default takes the default over
        list.view<View>("tv_submit").performClick()
        opened = shadowOf(list).nextStartedActivityForResult.intent
        edit = start(EditAddressAct::class.java, opened)
        fill(edit, "王五", "13600136000", "科技园2号")
        pickRegion(edit, "广东省", "深圳市", "南山区")
        edit.view<Switch>("switchSelect").isChecked = true
        save(list, edit, opened)
        waitUntil("two addresses") { rv.adapter!!.itemCount == 2 }
        // The new default row comes first, and the earlier address loses its default label.
        assertEquals(listOf("王五 | 136 0013 6000 | 广东省深圳市南山区科技园2号 | 默认 | 编辑", "李四 | 137 0013 7000 | 浙江省杭州市西湖区文三路1号 | 编辑"), rows(rv))

        // edit the first address back to default, keeping its region
        rv.getChildAt(1).findViewById<View>(list.id("rtvEdit")).performClick()
        opened = shadowOf(list).nextStartedActivityForResult.intent
        // The edit intent carries isEdit, which the pre-filled form below depends on.
        assertTrue(opened.getBooleanExtra("isEdit", false))
        edit = start(EditAddressAct::class.java, opened)
        // The pre-filled form's first six visible texts are the two header texts, then the name,
        // spaced phone, region and detail.
        assertEquals(listOf("编辑收货地址", "删除", "李四", "137 0013 7000", "浙江省杭州市西湖区", "文三路1号"), texts(edit.window.decorView).take(6))
        edit.view<TextView>("edt_detail_address").text = "文三路9号"
        edit.view<Switch>("switchSelect").isChecked = true
        save(list, edit, opened)
        // The edited address returning to the first row shows it has taken the default back.
        waitUntil("edited") { rows(rv)[0].startsWith("李四") }
        assertEquals("李四 | 137 0013 7000 | 浙江省杭州市西湖区文三路9号 | 默认 | 编辑", rows(rv)[0])

        // delete the other one from its edit screen
        rv.getChildAt(1).findViewById<View>(list.id("rtvEdit")).performClick()
        opened = shadowOf(list).nextStartedActivityForResult.intent
        edit = start(EditAddressAct::class.java, opened)
        // rightLayout opens a confirmation dialog. Accepting it deletes the address and closes the
        // edit screen without the save button.
        edit.view<View>("rightLayout").performClick()
        dialog().findViewById<View>(edit.id("tv_ok")).performClick()
        save(list, edit, opened, click = false)
        waitUntil("deleted") { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("李四"), book.map { it["name"] })
    }

    @Test
    fun addressFormChecksEachFieldAndThePhone() {
        login()
        val edit = start(EditAddressAct::class.java)
        // Each call presses save and returns the newest toast. The checks run in a fixed order, so
        // each field is filled only after its own message has been seen.
        val submit = { edit.view<View>("bt_submit").performClick(); toast() }
        assertEquals("请输入收货人", submit())
        edit.view<TextView>("edtName").text = "李四"
        assertEquals("请输入手机号", submit())
        // Ten digits trip the format message.
        edit.view<TextView>("edtPhone").text = "1370013700"
        assertEquals("手机号格式不正确", submit())
        // An eleven-digit number starting with 2 passes the form's own check, since the next
        // message is about the region. It is refused later by the server.
        edit.view<TextView>("edtPhone").text = "23700137000"
        assertEquals("请选择所在地区", submit())
        pickRegion(edit, "上海市", "上海市", "徐汇区")
        assertEquals("请输入详细地址", submit())
        edit.view<TextView>("edt_detail_address").text = "漕溪路1号"
        submit()
        // The server's refusal comes back asynchronously, so it is polled. The screen stays open
        // and nothing is stored.
        waitUntil("refused") { toast() == "请输入正确的手机号" }
        assertFalse(edit.isFinishing)
        assertTrue(book.isEmpty())
    }

    @Test
    fun everyRegionOfThePickerIsKnownToTheServer() {
        val token = login()
        // Every province, city and district in the bundled asset is read, so each one is posted to
        // the server below.
        val regions = GsonUtil().GsonToBean(GetJsonDataUtil.readTextFile(app, "province_data.json"), JsonBean::class.java)!!.province!!
        for (p in regions) for (c in p.city!!) for (d in c.district!!) {
            // The request goes straight to the server over HttpURLConnection, with the login token
            // in the header the app uses, bypassing the screens.
            val conn = URL(server.baseUrl() + "agent/user/add_address").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"; conn.doOutput = true
            conn.setRequestProperty("Agent-Jga-Token", token)
            conn.outputStream.use { it.write(Gson().toJson(mapOf("name" to "李四", "phone" to "13700137000",
                "ship_code" to "${d.zipcode},${c.zipcode},${p.zipcode}", "address_detail" to "1号", "is_default" to 0)).toByteArray()) }
            // Reading the response completes the request. HttpURLConnection throws on an error
            // status here, so a refused region fails the test.
            conn.inputStream.close()
            // Each stored address must get its full name back in district, city, province order,
            // matching the codes just sent.
            assertEquals("${d.name},${c.name},${p.name}", book.last()["ship_code_full"])
        }
        // One address is stored per district posted, so the count equals the number of districts
        // in the asset.
        assertEquals(18, book.size)
    }
}
