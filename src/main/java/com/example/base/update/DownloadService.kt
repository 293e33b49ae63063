/*
 * A started service that downloads an APK, named by the "URL" intent extra, on a background thread
 * into UpdateUtil.versionFilePath and then installs it. The worker thread posts messages to a
 * main-looper Handler instead of acting itself. handleMessageByType then turns what 0 into install
 * plus a success broadcast, what 1 into a progress broadcast, and what 3 into a failure broadcast.
 * The companion flag onDownloading is shared across instances and threads: it blocks a second
 * download while one runs, and clearing it makes the loop stop after its current chunk.
 */
package com.example.base.update

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.example.base.utils.MyLog
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection

class DownloadService : Service() {
    var apkUrl: String? = null
    var appFilePath: String? = null
    var downLoadThread: Thread? = null
    /**
     * Holds the last percent that was sent, so each whole percent is broadcast at most once.
     */
    var lastRate = 0
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            handleMessageByType(msg.what, msg.arg1)
        }
    }
    val mdownApkRunnable = Runnable {
        try {
            val url = java.net.URL(apkUrl)
            val conn =
                url.openConnection() as HttpURLConnection
            conn.connect()
            // The value is -1 when the server gives no length, which makes the computed progress
            // negative, so no progress message is ever sent.
            val length = conn.contentLength
            val `is` = conn.inputStream
            MyLog.d("下载apk路径:$appFilePath")
            val file = File(appFilePath)
            val fos = FileOutputStream(
                file
            )
            var count = 0
            val buf = ByteArray(1024)
            while (true) {
                val numRead = `is`.read(buf)
                count += numRead
                // For example, 512000 of 1024000 bytes gives 50.
                val progress = (count.toFloat() / length.toFloat() * 100).toInt()
                // read returns -1 at end of stream, which sends what 0 and leaves the loop before
                // any write.
                if (numRead <= 0) { //下载完成通知安装
                    MyLog.d("下载完成通知安装")
                    mHandler.sendEmptyMessage(0)
                    break
                } else { //更新进度
                    // Only a rise of at least one percent sends a message: with lastRate at 41, a
                    // progress of 41 sends nothing and 42 sends.
                    if (progress >= lastRate + 1) {
                        val message = mHandler.obtainMessage()
                        message.what = 1
                        message.arg1 = progress
                        mHandler.sendMessage(message)
                        lastRate = progress
                    }
                }
                fos.write(buf, 0, numRead)
                // The flag is checked after each write, so onDestroy clearing it ends the loop
                // after the current chunk.
                if (!onDownloading) break //停止下载时退出
            }
            fos.close()
            `is`.close()
        } catch (e: Exception) {
            // Any exception, such as a bad URL or an I/O error, leads to what 3, which broadcasts
            // failure and stops the service.
            mHandler.sendEmptyMessage(3)
            MyLog.e("下载抛出异常：$e")
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The target path is read once, at creation, before any start command arrives.
        appFilePath = UpdateUtil.versionFilePath
    }

    fun downloadApk() {
        MyLog.d("启动线程开始下载App")
        onDownloading = true
        downLoadThread = Thread(mdownApkRunnable)
        downLoadThread!!.start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start command is ignored while a download is running or when the intent is null.
        if (!onDownloading && intent != null) {
            apkUrl = intent.getStringExtra("URL")
            downloadApk()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun handleMessageByType(messType: Int, messContent: Int) {
        when (messType) {
            0 -> {
                UpdateUtil.installApk(this@DownloadService)
                sendBroadcast(Intent(UpdateConstant.VERSIN_DOWNLOAD_SUCCESS))
                onDownloading = false
                stopSelf()
            }

            1 -> {
                onDownloading = true
                // Any value of 100 or more is broadcast as exactly 100.
                if (messContent < 100) {
                    sendBroadcast(
                        Intent(UpdateConstant.VERSION_DOWNLOADING)
                            .putExtra("progress", messContent)
                    )
                } else {
                    sendBroadcast(
                        Intent(UpdateConstant.VERSION_DOWNLOADING)
                            .putExtra("progress", 100)
                    )
                }
            }

            3 -> {
                sendBroadcast(Intent(UpdateConstant.VERSION_DOWNLOAD_FAIL))
                stopSelf()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages keeps an install or broadcast from running after the service
        // is gone.
        mHandler.removeCallbacksAndMessages(null)
        onDownloading = false
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        var onDownloading = false
        const val URL = "URL"
    }
}
