/*
 * Measures and deletes the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. getTotalCacheSize sums both trees with the recursive getFolderSize
 * and turns the byte count into text through getFormatSize. clearAllCache removes the same two
 * directories with the recursive deleteDir, which empties each directory before deleting the
 * directory itself.
 */
package com.example.base.manager

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object DataCleanManager {
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize)
    }

    //清除缓存
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            deleteDir(context.externalCacheDir)
        }
    }

    //利用递归删除目录和文件
    private fun deleteDir(dir: File?): Boolean {
        // Children are deleted depth-first, so every directory is empty when its own delete runs.
        // The first child that fails to delete stops the walk and returns false, and the remaining
        // entries stay in place.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            val length = children.size
            for (i in 0 until length) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        // Any exception, such as a null file or an unlistable directory, is caught here, and the
        // sum gathered up to that point is returned.
        try {
            val fileList = file!!.listFiles()
            for (i in fileList.indices) { // 如果下面还有文件
                size = if (fileList[i].isDirectory) {
                    size + getFolderSize(fileList[i])
                } else {
                    size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     */
    fun getFormatSize(size: Double): String = getFormatSize(size.toLong())

    fun getFormatSize(size: Long): String {
        // Each step divides by 1024 and keeps the first unit whose value stays below 1024. For
        // example, 1536 bytes gives 1.5 kilo, which is printed as "1.50kb".
        val kiloByte = size / 1024.0
        if (kiloByte < 1) {
            // Counts below 1024 bytes are printed raw, so 512 becomes "512b".
            return size.toString() + "b"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building the BigDecimal from the double's string form avoids binary fraction digits
            // before the half-up rounding to two places.
            val result1 = BigDecimal(kiloByte.toDouble().toString())
            return (result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "kb")
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toDouble().toString())
            return (result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M")
        }
        val teraBytes = gigaByte / 1024
        return if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toDouble().toString())
            (result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB")
        } else {
            // Sizes of 1024 GB or more end here, so 2^41 bytes prints "2.00TB".
            val result4 = BigDecimal(teraBytes)
            (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB")
        }
    }
}
