/*
 * Composes a poster off-screen: setBgBitmap stores a background, a QR bitmap and a caption, then
 * paints them into sourceBitmap, which is as large as the background. The QR is centred
 * horizontally and raised above the bottom edge, and the caption is centred beneath it. The view
 * measures itself to the background, onDraw copies sourceBitmap to the screen, and
 * loadBitmapFromView renders the view into a new bitmap of that size.
 */
package com.velvevia.agent.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class PosterView(context: Context) : View(context) {
    private var viewWidth = 0
    private var viewHeight = 0
    private var bgBitmap: Bitmap? = null
    private var qrBitmap: Bitmap? = null
    private var sourceBitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var name: String? = null
    var px = 0
    var py = 0

    /**
     * Returns null without changing state when either bitmap is missing, so callers can chain only
     * on success.
     */
    fun setBgBitmap(bgBitmap: Bitmap?, qrBitmap: Bitmap?, name: String?): PosterView? {
        if (bgBitmap == null || qrBitmap == null) {
            return null
        }
        this.bgBitmap = bgBitmap
        this.qrBitmap = qrBitmap
        this.name = name
        viewWidth = bgBitmap.width
        viewHeight = bgBitmap.height
        // Runs after the sizes are stored because draweBgAndQr allocates sourceBitmap at viewWidth
        // × viewHeight.
        init()
        return this
    }

    private fun init() {
        draweBgAndQr()
        drawText()
    }

    /**
     * 绘制背景和二维码
     */
    private fun draweBgAndQr() {
        if (null == bgBitmap || null == qrBitmap) {
            return
        }
        viewWidth = bgBitmap!!.width
        viewHeight = bgBitmap!!.height
        sourceBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        canvas = Canvas(sourceBitmap!!)
        val paint = Paint()
        // 画背景
        canvas!!.drawBitmap(bgBitmap!!, 0f, 0f, paint)
        // 画二维码
        px = (viewWidth - qrBitmap!!.width - dp2Px(3f)) / 2
        // Example: a 1080-wide background, a 300-wide QR and density 3 give dp2Px(3f) = 9, so px =
        // (1080 - 300 - 9) / 2 = 385 by integer division; py places the QR's bottom edge 115dp
        // above the background's bottom.
        py = viewHeight - qrBitmap!!.height - dp2Px(115f)
        canvas!!.drawBitmap(qrBitmap!!, px.toFloat(), py.toFloat(), null)
    }

    private fun drawText() {
        if (null == canvas) {
            return
        }
        //准备笔刷
        val paint = Paint()
        //计算文字边界
        var bounds = Rect()
        // name must be non-null here; a null caption throws at name!!.
        paint.getTextBounds(name, 0, name!!.length, bounds)
        //绘制文字
        paint.color = Color.parseColor("#FF333333")
        paint.isAntiAlias = true
        paint.textSize = 32f;

        //居中绘制文字名字
        var left = (viewWidth - paint.measureText(name)) / 2
        // drawText takes y as the baseline, placed 20dp below the QR's bottom edge.
        var top = py + qrBitmap!!.height + dp2Px(20f);
        canvas!!.drawText(name!!, left, top.toFloat(), paint)
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs; before a successful setBgBitmap the view measures 0 × 0.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (null != sourceBitmap) {
            canvas.save()
            canvas.drawBitmap(sourceBitmap!!, 0f, 0f, null)
            canvas.restore()
        }
    }

    fun loadBitmapFromView(): Bitmap {
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(bitmap)
        // draw runs onDraw, so the result is a copy of sourceBitmap; createBitmap throws for a
        // zero width or height.
        draw(canvas)
        return bitmap
    }

    private fun dp2Px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 20dp at density 2.75
        // gives 55.5, which becomes 55.
        return (dpValue * scale + 0.5f).toInt()
    }

}
