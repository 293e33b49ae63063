/*
 * Reads a text asset into one string by joining its lines with nothing between them, since
 * readLine drops the line breaks. Any exception, including one from a null file name, is printed,
 * and the text read so far is returned, which may be empty.
 */
package com.velvevia.agent.util

import android.content.Context

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

object GetJsonDataUtil {

    fun readTextFile(context: Context, fileName: String?): String {
        val builder = StringBuilder()
        try {
            val inputReader: InputStream = context.assets.open(fileName!!)

            val reader = BufferedReader(InputStreamReader(inputReader))
            do {
                val line: String? = reader.readLine()
                line?.let { builder.append(line) }
                    ?: break
            } while (true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder.toString()
    }
}
