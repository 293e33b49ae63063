/*
 * Response for recognizing the front of an ID card; FrontResult holds the name, gender, address,
 * nationality, birth date and ID number.
 */
package com.velvevia.agent.bean.set

import com.example.base.bean.HttpResult

//身份证正面
class IdFaceResult : HttpResult() {
    var data: Data? = null
    inner class Data {
        var RequestId: String? = null
        var url: String? = null
        /**
         * The parsed fields are read at data.Data.FrontResult, and each level is nullable, so each
         * one must be null-checked.
         */
        var Data: IDData? = null
    }

    inner class IDData {
        var FrontResult: FrontBean? = null
    }

    inner class FrontBean {
        var Name: String? = null //姓名
        var Gender: String? = null //性别
        var Address: String? = null //地址
        var Nationality: String? = null //民族
        var BirthDate: String? = null //出生年月日
        var IDNumber: String? = null //身份证号码
    }

}
