/*
 * Carries two nullable strings, img and qr_code_url, both null until assigned.
 */
package com.velvevia.agent.bean.user

//海报
class PosterBean {
    var img: String? = null
    var qr_code_url: String? = null
}
