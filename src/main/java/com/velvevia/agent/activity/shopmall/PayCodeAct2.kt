/*
 * Same poster screen as PayCodeAct, with the submit button hidden, so saving the captured llShare
 * bitmap to DCIM is its only action. The price comes from the "price" extra, the image is loaded
 * from url by Glide, and the bitmap is captured 300 ms after initData. A save attempt made before
 * the capture, or after a capture that yielded no cache, only shows the failure toast.
 */
package com.velvevia.agent.activity.shopmall

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import com.bumptech.glide.Glide
import com.example.base.R
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.databinding.ActPayCodeBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PayCodeAct2 : BaseAct() {

    private lateinit var mBinding:ActPayCodeBinding

    /**
     * Target of the Glide load; icon_good_default covers both the loading and the error states.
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
        // Hiding the submit button means this screen neither opens OrderListAct nor closes other
        // activities.
        mBinding.rtvSubmit.visibility = View.GONE
    }

    override fun initData() {
        price = intent.getStringExtra("price")
        // With no "price" extra, concatenation shows the text null before 元.
        mBinding.tvPrice.setText(price+"元")
        Glide.with(this)
            .load(url)
            .dontAnimate()
            .placeholder(R.mipmap.icon_good_default)
            .error(R.mipmap.icon_good_default)
            .into(mBinding.iv)
        // Capture waits 300 ms so the layout has been drawn; the image may or may not have arrived
        // by then.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                createPosterPic()
            }
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The captured bitmap is recycled once the activity is destroyed.
        if (mBitmap!=null){
            mBitmap?.recycle()
        }
    }

    /**
     * Measures llShare unconstrained (UNSPECIFIED ignores the size 0) after building its drawing
     * cache, then stores that cache as mBitmap, which may be null.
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
                // A millisecond timestamp names the file, and an existing file with that name is
                // deleted first.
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

                // A null stream from the failed open above makes out!! throw into the outer catch,
                // which logs it; PNG ignores the quality value.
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


}
