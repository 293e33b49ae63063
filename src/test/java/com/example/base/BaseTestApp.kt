/*
 * Replaces initThirdSdk with an empty body, so tests skip that setup.
 */
package com.example.base

/** The base library's own tests run under a bare BaseApplication. */
class BaseTestApp : BaseApplication() {
    override fun initThirdSdk() {}
}
