/*
 * Writes a bitmap to app-specific storage and asks the media scanner to index it.
 */
package com.example.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object PictureUtil {
    /** Saves the bitmap as a JPEG in the pictures folder and tells the media scanner; returns the file. */
    fun saveBitmap(context: Context, bitmap: Bitmap): File {
        // Falls back to the internal filesDir when getExternalFilesDir returns null, for example
        // when external storage is unavailable.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        // The name carries the current time in milliseconds, so each save normally gets a new
        // file.
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        // JPEG at quality 100; use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        return file
    }
}
