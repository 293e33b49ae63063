/*
 * Shows the paid price and a remote image, turns the llShare layout into a bitmap, and lets the
 * user save that bitmap as a PNG in the public DCIM folder. initData fills the price from the
 * "price" extra, starts the Glide load and captures the poster 300 ms later; saving works only
 * once mBitmap is set. The submit button opens OrderListAct and finishes every collected activity
 * except MainActivity.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import com.bumptech.glide.Glide
import com.example.base.R
import com.example.base.manager.ActivityCollector
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.databinding.ActPayCodeBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PayCodeAct : BaseAct() {

    private lateinit var mBinding:ActPayCodeBinding

    /**
     * Loaded into iv by Glide, with icon_good_default shown both while loading and on error.
     */
    var url = "https://share.example/v1/public/share?client=android&goods_id=7906"
    var price:String?=null
    var mBitmap: Bitmap?=null
    override fun loadContentView(): View {
        mBinding = ActPayCodeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvSave.setOnClickListener {
            SaveImageToSysAlbum()
        }
        mBinding.rtvSubmit.setOnClickListener {
            // closeActivity runs after this start and also finishes this screen, since it is not a
            // MainActivity.
            startActivity(Intent(this@PayCodeAct, OrderListAct::class.java))
            closeActivity()
        }
    }

    override fun initData() {
        price = intent.getStringExtra("price")
        // A missing extra makes the label read "null元", because concatenating a null String gives
        // the text null.
        mBinding.tvPrice.setText(price+"元")
        Glide.with(this)
            .load(url)
            .dontAnimate()
            .placeholder(R.mipmap.icon_good_default)
            .error(R.mipmap.icon_good_default)
            .into(mBinding.iv)
        // The 300 ms delay gives layout and the image load time to progress, so the capture holds
        // whatever llShare shows at that moment.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                createPosterPic()
            }
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBitmap!=null){
            // Recycles the captured bitmap when the screen is destroyed.
            mBitmap?.recycle()
        }
    }

    /**
     * Builds llShare's drawing cache, measures the view with UNSPECIFIED specs (the size 0 is
     * ignored in that mode) and keeps the cached bitmap; getDrawingCache can return null, which
     * leaves the save button on its failure toast.
     */
    fun createPosterPic() {
        mBinding.llShare.setDrawingCacheEnabled(true)
        mBinding.llShare.buildDrawingCache()
        mBinding.llShare.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        mBitmap = mBinding.llShare.getDrawingCache()
    }


    fun SaveImageToSysAlbum() {
        if (mBitmap != null){
            try {
                // The name is the current time in milliseconds, so repeated saves normally create
                // new files; the exists/delete step covers a clash.
                val picSave = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                            + "/" + System.currentTimeMillis() + ".png"
                )

                if (picSave.exists()) {
                    picSave.delete()
                }

                try {
                    picSave.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(picSave)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                // If opening the stream failed, out is null here and out!! throws, which the outer
                // catch logs.
                mBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out!!)

                try {
                    out.flush()
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                StyleToastView.showToastShort("保存图片成功")

                //通知系统图库扫描更新
                MediaScannerConnection.scanFile(
                    this, arrayOf(
                        (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .getPath() + "/")
                    ), null, null
                )


            } catch (e: Exception) {
                e.printStackTrace()
                MyLog.e("处理图片失败")
            }
        }else{
            StyleToastView.showToastShort("保存图片失败")
        }
    }

    /**
     * Walks ActivityCollector's list and finishes everything except MainActivity instances.
     */
    private fun closeActivity() {

        for (activity in ActivityCollector.getActivityList()) {
            if (activity is MainActivity) {
                continue
            }
            activity.finish()
        }
    }
}
