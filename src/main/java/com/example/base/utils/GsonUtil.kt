/*
 * Wraps Gson for converting objects to and from JSON strings; each GsonUtil instance holds its own
 * Gson.
 */
package com.example.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonUtil {
    private val gson = Gson()

    /**
     * Gson returns null for a null or empty json string, hence the nullable result.
     */
    fun <T> GsonToBean(json: String?, cls: Class<T>): T? = gson.fromJson(json, cls)

    fun GsonString(any: Any?): String = gson.toJson(any)

    /** Pretty-printed, for logs. */
    fun GsonString2(any: Any?): String = GsonBuilder().setPrettyPrinting().create().toJson(any)
}
