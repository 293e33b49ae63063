/*
 * Three independent flags, all false by default; a sender sets only the ones that apply.
 */
package com.example.base.bean

/** EventBus message: refresh a list, refresh the user, or the token was lost. */
class UpdateEvent {
    var isRefreshData = false
    var isUserUpdate = false
    var isTokenLose = false
}
