/*
 * Downloads an HTML description of the user's level and renders it, images included, in the single
 * text view tvPicture. initData shows a loading dialog and calls getData, whose success callback
 * passes the data to dealData. dealData parses the HTML with imageGetter as the image source.
 * imageGetter returns an empty drawable at once and fills it when Glide finishes, then makes the
 * text view lay out again.
 */
package com.velvevia.agent.activity.user

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.base.utils.ScreenUtils
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.user.LevelResult
import com.velvevia.agent.databinding.ActLevelStateBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class LevelStateAct : BaseAct() {
    lateinit var mBinding: ActLevelStateBinding
    override fun loadContentView(): View {
        mBinding = ActLevelStateBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        // The dialog opened here is dismissed in both getData callbacks.
        showLoadingDialog();
        getData();
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    fun getData() {
        val call = RetrofitCreator.createApi().level_state();
        RetrofitCreator.requestData(call, object : ResponseCallback<LevelResult>() {
            override fun onSuccess(result: LevelResult?) {
                dismissLoadingDialog();
                dealData(result!!.data);
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog();
                StyleToastView.showToastShort(msg);
            }

        });
    }

    fun dealData(data: LevelResult.Data?) {
        // The flag-taking Html.fromHtml overload exists only from API 24, so on older devices
        // tvPicture keeps its layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.tvPicture.text =
                Html.fromHtml(data!!.content, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
        }
    }

    /**
     * Html.fromHtml calls this once per image tag, passing that tag's src as source.
     */
    var imageGetter = Html.ImageGetter { source ->
        val drawable = LevelListDrawable() //注意一定要设置bound，否则不会显示。
        // Glide loads asynchronously, so the drawable returned below has no level image until this
        // callback runs.
        Glide.with(this).asBitmap().load(source).into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                val logo: BitmapDrawable = BitmapDrawable(resource)
                // The bitmap is registered for level 1, and setLevel(1) below selects it.
                drawable.addLevel(1, 1, logo)
                var wid = ScreenUtils.getScreenWidth(this@LevelStateAct)
                // Scales the height to the screen width while keeping the aspect ratio: a 540×300
                // bitmap on a 1080-pixel-wide screen gets 300*1080/540 = 600. Multiplying before
                // the integer division keeps rounding loss small.
                var height = resource.height * wid / resource.width;
                drawable.setBounds(0, 0, wid, height)
                drawable.setLevel(1)
                mBinding.tvPicture.invalidate()
                // Reassigning the same text forces a new layout, so the line holding the image
                // grows to the new bounds; invalidate alone would only redraw.
                mBinding.tvPicture.text = mBinding.tvPicture.text
            }

        })
        // This drawable is returned before the load finishes; the Glide callback later changes
        // this same object in place.
        drawable
    }

}
