/*
 * Stateless helpers that convert, mask and copy strings. The number parsers return 0 for empty
 * input, catch NumberFormatException and keep their default value. The phone helpers change only
 * strings of exactly 11 characters and otherwise return the input unchanged. copyContent writes to
 * the system clipboard through the application instance and reports the outcome with a toast.
 */
package com.example.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.example.base.BaseApplication
import com.example.base.view.StyleToastView
import java.math.BigDecimal
import java.util.Random
import java.util.regex.Pattern

/**
 * String　转化stuff
 */
object StringUtil {


    //转化为整型数据，结果加一
    fun StringTurnToInt(str:String):Int{
        // Empty input returns 0. Unparsable input leaves value at 0, which is still incremented,
        // so "abc" gives 1 and "5" gives 6.
        var value = 0
        if(TextUtils.isEmpty(str))
            return 0
        try{
            value = str.toInt()

        }catch (e: NumberFormatException){
            e.printStackTrace()

        }
        value++
        return value
    }
    /**
     * Same parse without the increment. Empty or unparsable input, including text with spaces such
     * as " 5", gives 0.
     */
    fun StringTurnToInt2(str:String):Int{
        var value = 0
        if(TextUtils.isEmpty(str))
            return 0
        try{
            value = str.toInt()

        }catch (e: NumberFormatException){
            e.printStackTrace()

        }
        return value
    }

    fun StringTurnToInt3(str: String?): Int {
        var value = 0
        if (TextUtils.isEmpty(str))
            return 0
        try {
            // BigDecimal scales by 100 exactly, then toInt truncates toward zero. "1.5" gives 150
            // and "12.345" gives 1234. Null counts as empty and gives 0.
            value = BigDecimal(str).multiply(BigDecimal(100.0.toString())).toDouble().toInt()

        } catch (e: NumberFormatException) {
            e.printStackTrace()

        }

        return value
    }

    //转化为双精度数据
    fun StringTurnToDouble(str:String):Double{
        // Empty or unparsable input gives 0.0.
        var value = 0.0
        if(TextUtils.isEmpty(str))
            return 0.0
        try{
            value = str.toDouble()

        }catch (e: NumberFormatException){
            e.printStackTrace()

        }
        return value
    }
    //判断是否是一位数
    fun judgeIsSingleNew(t: Int): String {
        // Pads one-digit values for clock display: 7 gives "07", while 12 and 123 are unchanged.
        return if (t < 10) "0$t" else "$t"
    }


    fun copyContent(content:String?){
        // Null or empty content shows the failure toast and leaves the clipboard untouched.
        if(null == content||"" == content){
            StyleToastView.showToastShort("复制失败")
            return
        }
        try {
            var cmb: ClipboardManager
            // A null application instance throws here. The catch below logs it instead of showing
            // a toast.
            val context = BaseApplication.instance!!
            cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            MyLog.d("复制到剪切板："+content)
            cmb.setPrimaryClip(ClipData.newPlainText("data", content))
            StyleToastView.showToastShort("复制成功")
        }catch (e: Exception){
            MyLog.d("复制失败，出现异常" + e)
            e.printStackTrace()
        }

    }

    /**
     * 判断是否为数字
     */
    fun isNumeric(str: String?): Boolean {
        // matches() requires the whole string to be ASCII digits, so "12a", "-1" and "1.5" all
        // return false.
        val matcher = Pattern.compile("[0-9]*").matcher(str)
        return matcher.matches()
    }


    fun getRandom(min:Int, max:Int):Int {
        // Assumes min <= max; e.g. min 3, max 5 draws 0..2 and adds 3, giving 3..5 with each value
        // equally likely.
        return Random().nextInt(max - min + 1) + min
    }
    /**
     * 隐藏手机号中间四位
     */
    fun hidePhone(phone: String): String {
        var phone = phone
        // Keeps the first three and the last four characters, so "12345678901" becomes
        // "123****8901".
        if (!TextUtils.isEmpty(phone) && phone.length == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11)
        } else MyLog.d("手机格式不正确")
        return phone
    }
    /**
     * 手机号分段
     */
    fun interval_phone(str: String): String {
        var str = str
        // Splits into 3-4-4 groups, so "12345678901" becomes "123 4567 8901".
        if (!TextUtils.isEmpty(str) && str.length == 11) {
            val one = str.substring(0, 3)
            val two = str.substring(3, 7)
            val three = str.substring(7, 11)
            str = "$one $two $three"
        } else MyLog.d("手机格式不正确")
        return str
    }

    /**
     * 银行卡号改变，只保留后四位
     */
    fun changBankCardNumber(cardNo: String): String {
        val sb = StringBuffer()
        var card = ""
        // Only numbers longer than four characters are masked: "1234567890" becomes "****7890".
        // Anything shorter returns "".
        if (cardNo.length > 4) {
            card = cardNo.substring(cardNo.length - 4, cardNo.length)
            card = sb.append("****$card").toString()
        }
        return card
    }

    /**
     * 判断是否为空
     */
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.length == 0
    }


}
