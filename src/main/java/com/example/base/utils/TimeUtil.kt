/*
 * Formats and parses dates with a new SimpleDateFormat on each call, so no formatter object is
 * shared between calls. The current-time helpers read System.currentTimeMillis. change turns a
 * second count into zero-padded hours, minutes and seconds with StringUtil.judgeIsSingleNew. The
 * getNewDate variants shift today through Calendar by a number of days. Parse failures are caught
 * and logged, and the methods fall back to false, null or an empty string.
 */
package com.example.base.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间及时间戳转化util
 */
object TimeUtil {
    /**
     * 获取当前时间（String类型）
     * */
    fun getCurrentDataStr(): String {
        // Uses the default locale and time zone, with 24-hour HH.
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 获取当前时间
        return simpleDateFormat.format(Date(System.currentTimeMillis()))

    }

    /**
     * 获取当前时间（Date类型）
     * */
    fun getCurrentData(): Date {
        // Returns the current instant as a Date, with no formatting applied.
        var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
        // 获取当前时间
        return Date(System.currentTimeMillis())

    }


    /**
     * 获取当前时间
     */
    fun getCurrentData1(): String {
        // Date only, with no time of day.
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // 获取当前时间
        return simpleDateFormat.format(Date(System.currentTimeMillis()))

    }


    /**
     * Any exception, such as an invalid pattern, is caught and yields "". Locale.CHINA decides
     * month and weekday names in the output.
     */
    fun formatToString(date: Date?, format: String?): String {
        var s = ""
        try {
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            s = sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }


    /**
     * 日期大小比较，DATE1 早于 DATE2 时返回 true
     */
    fun compare_date(DATE1: String?, DATE2: String?): Boolean {
        // getDateInstance uses the default style and locale, so both strings must match that
        // locale's date format. A parse failure or a null argument is caught and gives false, and
        // equal dates also give false.
        val df = DateFormat.getDateInstance()
        try {
            val dt1 = df.parse(DATE1!!)
            val dt2 = df.parse(DATE2!!)
            if (dt1.time > dt2.time) {
                return false
            } else if (dt1.time < dt2.time) {
                return true
            } else {
                return false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }


    /**
     * Accepts only yyyy-MM-dd text and returns null when parsing fails. Only ParseException is
     * caught.
     */
    fun StrToDate(time: String): Date? {
        var d:Date ?= null
        try {
            MyLog.e("time:$time")
            d=SimpleDateFormat("yyyy-MM-dd").parse(time)
        } catch (e: ParseException) {
            MyLog.e("转化出错$e")
            e.printStackTrace()
            d=null
        }
        return d
    }
    /**
     * 将秒转化为00:00:00
     */
    fun change(second: Int): String { //格式化成时分秒

        // sec is what remains after whole hours. For 3725, hor is 1, sec is 125, min is 2 and s is
        // 5, giving "01:02:05". Every branch produces the same hh:mm:ss shape.
        val sec = second % 3600
        var hor = 0
        var min = 0
        if (second >= 3600) {
            hor = second / 3600
            if (sec != 0) { //说明不是整小时
                if (sec >= 60) { //余下不少于60秒
                    min = sec / 60//分钟
                    val s = sec % 60 //余下秒
                    if (s == 0) { //没有余下秒
                        return "${StringUtil.judgeIsSingleNew(hor)}:${StringUtil.judgeIsSingleNew(min)}:${StringUtil.judgeIsSingleNew(0)}"
                    } else { //有余下秒
                        return "${StringUtil.judgeIsSingleNew(hor)}:${StringUtil.judgeIsSingleNew(min)}:${StringUtil.judgeIsSingleNew(s)}"
                    }
                } else {
                    min = 0
                    return "${StringUtil.judgeIsSingleNew(hor)}:${StringUtil.judgeIsSingleNew(min)}:${StringUtil.judgeIsSingleNew(sec)}"
                }
            }else{
                min = 0
                return "${StringUtil.judgeIsSingleNew(hor)}:${StringUtil.judgeIsSingleNew(min)}:${StringUtil.judgeIsSingleNew(0)}"
            }
        } else {
            // Below an hour: 125 gives "00:02:05" and 59 gives "00:00:59".
            hor = 0
            min = second / 60//分钟
            val sec2 = second % 60
            if (sec2 == 0) //余下没有秒数
                return "${StringUtil.judgeIsSingleNew(hor)}:${StringUtil.judgeIsSingleNew(min)}:${StringUtil.judgeIsSingleNew(0)}"
            else // 分钟之外还有秒数
                return "${StringUtil.judgeIsSingleNew(hor)}:${StringUtil.judgeIsSingleNew(min)}:${StringUtil.judgeIsSingleNew(sec2)}"
        }

    }
    /**
     * 获取当前日期加上指定天数后的日期
     */
    fun getNewDate(distanceDay: Int): String {
        // EEEE adds the weekday name in the default locale.
        val format = SimpleDateFormat("yyyy-MM-dd EEEE")
        val dt = Date()
        val c = Calendar.getInstance()
        c.setTime(dt)
        // Calendar is lenient by default, so a day past the month's end rolls into the next month,
        // and a negative distanceDay moves backwards.
        c.set(Calendar.DATE, c.get(Calendar.DATE) + distanceDay)
        var d: Date? = null
        var date: String = ""
        try {
            // Formatting and then parsing drops the time of day, leaving midnight of the shifted
            // date.
            d = format.parse(format.format(c.getTime()))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        date = format.format(d)
        return date
    }

    /**
     * Same as getNewDate but without the weekday, giving year-month-day only.
     */
    fun getNewDate1(distanceDay: Int): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dt = Date()
        val c = Calendar.getInstance()
        c.setTime(dt)
        c.set(Calendar.DATE, c.get(Calendar.DATE) + distanceDay)
        var d: Date? = null
        var date: String = ""
        try {
            d = format.parse(format.format(c.getTime()))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        date = format.format(d)
        return date
    }

}
