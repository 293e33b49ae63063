package com.velvevia.agent.bean.user

class UserInfoBean {

    var uid =0
    var tid =0
    var rec_uid=0
    var team_role_type=0//团队角色；1A商；2B商
    /**
     * Only 0 and 1 are documented here, though the field is a plain Int.
     */
    var level =0  //0未开通1开通
    var ratio:String? = null


    var team_leader_name:String?=null//团队负责人
    var team_name:String?=null
    var nick_name:String? = null
    var rec_name:String? = null//邀请人名称
    var rec_phone:String? = null //邀请人号码
    var phone:String? = null
    var header_img:String? = null
    var level_string:String? = null//等级名称,ex;公益会员

    var balance:String? = null//公益余额
    /**
     * An Int here, while ExchangeToMoneyResult carries ai_bean_score as a String.
     */
    var ai_bean_score =0//AI积分
    var sale_total_money:String? = null//累计销售额
    var ai_bean_total:String? = null//AI豆累计
    /**
     * Int flag; 0 is the value until set.
     */
    var is_set_pay_password =0 //是否设置交易密码
    var invite_code:String? = null//邀请码
    /**
     * A count of purchases, so any value above 0 means bought, not only 1.
     */
    var buy_num =0 //是否购买，单位：次,0为否1为是
    var verify:Int =0// 是否已实名认证 1是 0否
}
