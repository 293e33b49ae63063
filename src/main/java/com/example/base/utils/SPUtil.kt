/*
 * Every key lives in one private preferences file. Writes use apply, so they return at once and
 * reach disk asynchronously, while reads in this process see the new value straight away.
 */
package com.example.base.utils

import android.content.Context
import android.content.SharedPreferences

/** The app's SharedPreferences file. */
object SPUtil {
    private const val FILE_NAME = "agent_sp"

    /**
     * context must not be null, because !! throws otherwise.
     */
    private fun sp(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun setString(context: Context?, key: String, value: String?) {
        sp(context).edit().putString(key, value).apply()
    }

    /**
     * Returns def when the key is absent; storing null through setString removes the key, so def
     * comes back then too.
     */
    fun getString(context: Context?, key: String, def: String): String? = sp(context).getString(key, def)

    fun setInt(context: Context?, key: String, value: Int) {
        sp(context).edit().putInt(key, value).apply()
    }

    /**
     * Throws ClassCastException if the key holds a value that is not an int.
     */
    fun getInt(context: Context?, key: String, def: Int): Int = sp(context).getInt(key, def)

    fun deleteKeyData(context: Context?, key: String) {
        sp(context).edit().remove(key).apply()
    }
}
