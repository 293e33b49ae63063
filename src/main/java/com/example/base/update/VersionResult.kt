package com.example.base.update

import com.example.base.bean.HttpResult

/**
 * Response body of the version check: HttpResult plus an optional data block describing the latest
 * version. Fields left unset stay null, or 0 for is_need_update.
 */
class VersionResult : HttpResult() {
    var data: VersionData? = null

    class VersionData {
        /** "0" when a newer version exists. */
        var is_new: String? = null
        var version: String? = null
        var url: String? = null
        var content: String? = null
        /** 0: the update may be skipped; otherwise it is forced. */
        var is_need_update: Int = 0
    }
}
