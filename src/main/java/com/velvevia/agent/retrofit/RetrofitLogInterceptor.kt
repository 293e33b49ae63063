/*
 * Adds an optional token header and fixed access, app-type and version headers to each outgoing
 * request, then logs the method, URL, headers, body, response text and elapsed time. A response
 * body can be read only once, so intercept reads it into a string and returns a rebuilt response
 * that carries that string with the original media type. The two auth headers are removed only
 * from the logged copy; the request that is sent keeps them.
 */
package com.velvevia.agent.retrofit

import android.text.TextUtils
import android.util.Log

import com.example.base.BaseApplication
import com.example.base.utils.AppUtil
import com.example.base.utils.GsonUtil
import com.example.base.utils.MyLog
import com.example.base.utils.SPUtil

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class RetrofitLogInterceptor : Interceptor {

    companion object {
        var TAG = "TEST1"
    }

    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalReq = chain.request()
        val builder = originalReq.newBuilder()
        val token = SPUtil.getString(BaseApplication.instance, "token", "")
        // The token header is added only when the stored token is non-empty; the other three
        // headers are added every time.
        if (!TextUtils.isEmpty(token)){
            builder.addHeader("Agent-Jga-Token", token!!)}
        val app = "YOUR_REQ_ACCESS_KEY"
        builder.addHeader("Jga-Req-Access", app)
        builder.addHeader("appType", "1")
        builder.addHeader("version", AppUtil.getVersionName(BaseApplication.instance!!))


        val request = builder.build()
        // The timing wraps only chain.proceed, so it covers later interceptors and the network
        // call; for example, start 1000 and end 1250 log 250 ms.
        val start = System.currentTimeMillis()
        var response: Response = chain.proceed(request)
        val end = System.currentTimeMillis()
        var duration = end - start
        val mediaType = response.body!!.contentType()
        //响应结果字符串
        var content = response.body!!.string()
        MyLog.e("${request.method}请求url：${request.url}")
        // 认证相关请求头不写入日志
        val loggedHeaders = request.headers.newBuilder()
            .removeAll("Agent-Jga-Token")
            .removeAll("Jga-Req-Access")
            .build()
        Log.e(TAG, "请求头： ${GsonUtil().GsonString2(loggedHeaders.toMultimap())}")
        request.body?.let {
            printParams(it)
        } ?: Log.e(TAG, "请求body参数： {}")
        Log.e(TAG, "返回Response:${content}")
        Log.d(TAG, "----------请求耗时:$duration" + "毫秒----------")
        response = response.newBuilder().body(content.toResponseBody(mediaType)).build()
        return response
    }


    /**
     * Writes the body into a separate buffer and decodes it with the content type's charset,
     * falling back to UTF-8; an IOException is printed and no params line is logged.
     */
    private fun printParams(body: RequestBody) {
        val requestBuffer = Buffer()
        try {
            body.writeTo(requestBuffer)
            var charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8)
            }
            val params = requestBuffer.readString(charset!!)
            Log.e(TAG, "请求参数： $params")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
