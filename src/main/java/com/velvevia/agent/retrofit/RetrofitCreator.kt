/*
 * Builds one OkHttp client and one Retrofit instance for the app, turns maps into JSON request
 * bodies, and runs API calls asynchronously. Each outcome is reduced to a single
 * ResponseCallback.onSuccess or onFail. A typical call flows from createApi() to an HttpApi method
 * with getRequestBody(map), then to requestData, which enqueues it.
 */
package com.velvevia.agent.retrofit

import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.utils.MyLog
import com.google.gson.Gson

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求Retrofit封装
 */
object RetrofitCreator {

    /**
     * Shared by Retrofit and by getOkHttpClient callers. Each timeout is 10 seconds, and with
     * retries off a dropped connection goes straight to onFailure.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(RetrofitLogInterceptor())
        .retryOnConnectionFailure(false)
        .build()

    fun getOkHttpClient(): OkHttpClient{
        return okHttpClient
    }

    /**
     * Built when the object is first accessed, so it reads HttpConstant.APP_API_BASE_URL only
     * once, and later changes to that field do not reach it.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(HttpConstant.APP_API_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getRequestBody(map:Map<*, *>): RequestBody {
        // Serializes the map with a new Gson, so mapOf("page" to 1) becomes {"page":1}, sent as
        // application/json; charset=utf-8.
        return Gson().toJson(map).toRequestBody(String.format("application/json; charset=utf-8").toMediaType())
    }

    fun createApi(): HttpApi {
        return retrofit.create(HttpApi::class.java)
    }

    fun <T> requestData(call: Call<T>, responseCallback: ResponseCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    // Requires T to be an HttpResult subtype. A failed cast, or a null body
                    // hitting the !! below, is caught and reported as -3.
                    val result = response.body() as HttpResult?
                    if (response.code() == 200) {

                        if (result!!.code == 0) {
                            MyLog.d("code == 0")
                            responseCallback.onSuccess(response.body()!!)
                        }
                        else if(result!!.code == 999){
                            // Code 999 posts an UpdateEvent flagged isTokenLose for EventBus
                            // subscribers, then still reports onFail(999, msg).
                            MyLog.e("token已经失效")
                            val updateEvent = UpdateEvent()
                            updateEvent.isTokenLose = true
                            EventBus.getDefault().post(updateEvent)
                            responseCallback.onFail(result!!.code, result.msg.toString())
                        }
                        else {
                            MyLog.d("code != 0")
                            responseCallback.onFail(result!!.code, result.msg.toString())
                        }
                    } else {
                        // Any HTTP status other than 200, including other 2xx codes, reports that
                        // status and its reason phrase.
                        MyLog.d("else")
                        responseCallback.onFail(response.code(), response.message())
                    }
                } catch (e: Exception) {
                    MyLog.e("数据解析异常$e")
                    responseCallback.onFail(-3, "数据解析异常")
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Failure codes here are -2 for a message containing "timeout" or an unknown host,
                // and -1 with the throwable's text for anything else.
                if (t.message?.contains("timeout") == true) {
                    responseCallback.onFail(-2, "请求超时")
                } else if (t is HttpException) {
                    MyLog.d("onFailure  HttpException")
                    responseCallback.onFail(t.code(), t.message())
                } else if (t is UnknownHostException) {
                    MyLog.d("onFailure  UnknownHostException")
                    responseCallback.onFail(-2, "请检查域名")
                } else {
                    responseCallback.onFail(-1, t.toString())
                }
            }
        })
    }

}
