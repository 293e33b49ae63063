/*
 * Response type whose Data holds income, withdrawal and pay_out totals, as in the sample JSON
 * above.
 */
package com.velvevia.agent.bean.user

import com.example.base.bean.HttpResult

class WalletResult:HttpResult() {

    //{"code":200,"message":"成功","data":{"income":"131112","withdrawal":"242424","pay_out":"1212121"}}
    var data :Data? = null
    /**
     * All three totals stay strings, so any arithmetic on them must parse them first.
     */
    inner class Data{
        var income:String? = null//累计收入 保留四位有效数字
        var withdrawal:String? = null//累计提现
        var pay_out:String? = null//累计支出

    }

}
