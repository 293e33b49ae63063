/*
 * Receives the outcome of requestData: the decoded body on success, or a code and message
 * otherwise.
 */
package com.velvevia.agent.retrofit

abstract class ResponseCallback<in T> {

    abstract fun onSuccess(response: T?)

    abstract fun onFail(code: Int, msg: String)

}
