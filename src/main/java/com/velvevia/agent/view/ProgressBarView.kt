/*
 * Draws a horizontal progress track: a grey line across the view, a coloured line from the left to
 * the current length, and a faint ring with a solid dot at its end. progress_data holds the target
 * percentage, and progress holds the pixel length that onDraw reads. Only LineBarAnim turns the
 * first into the second, scaling it by the track span. setProgress(Float, Int) starts that
 * animation, growing progress from 0 to the target over the given time. Every coordinate is inset
 * by 6dp, which is the ring radius, so the ring stays inside the view at both ends.
 */
package com.velvevia.agent.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.example.base.utils.ScreenUtils

class ProgressBarView : View {
    var mContext: Context? = null
    private var progress_data = 0f // 输入数据
    /**
     * Stroke width in dp for both track lines, converted to pixels in init.
     */
    val paint_size = 2.5

    lateinit var paint_back: Paint// 绘制背景画笔
    lateinit var paint_rate: Paint// 绘制进度条
    lateinit var paint_circle: Paint // 绘制外圈
    lateinit var paint_small_circle: Paint // 绘制小圆

    /**
     * Pixel length of the filled part, measured from the 6dp left inset; only LineBarAnim writes
     * it.
     */
    private var progress = 0f
    private var progressColors: IntArray? = null//  渐变色描述

    fun getProgressColors(): IntArray? {
        return progressColors
    }

    fun setProgressColors(progressColors: IntArray?) {
        this.progressColors = progressColors
    }

    private var anim //动画
            : Animation? = null

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        init()
    }

    fun init() {
        paint_back = Paint()
        paint_back.isAntiAlias = true
        paint_back.isDither = true
        // mContext!! depends on each constructor setting mContext before it calls init.
        paint_back.strokeWidth = ScreenUtils.dip2px(mContext!!, paint_size)
        paint_back.color = Color.parseColor("#FF999999")

        paint_rate = Paint()
        paint_rate.isAntiAlias = true
        paint_rate.isDither = true
        paint_rate.strokeWidth = ScreenUtils.dip2px(mContext!!, paint_size)
        paint_rate.color = Color.parseColor("#D39F53")

        paint_circle = Paint()
        paint_circle.isAntiAlias = true
        paint_circle.isDither = true
        paint_circle.strokeWidth = ScreenUtils.dip2px(mContext!!, 1.0)
        // The 4D alpha prefix draws the ring in paint_rate's RGB at about 30% opacity.
        paint_circle.color = Color.parseColor("#4DD39F53")

        paint_small_circle = Paint()
        paint_small_circle.isAntiAlias = true
        paint_small_circle.isDither = true
        paint_small_circle.strokeWidth = ScreenUtils.dip2px(mContext!!, 1.0)
        paint_small_circle.color = Color.parseColor("#D39F53")

        // Created once and reused by every animated setProgress call.
        anim = LineBarAnim()
    }

    /**
     * The track sits at y = 6dp and spans 6dp to width - 6dp. The ring (radius 6dp) is drawn
     * before the dot (radius 4dp) so the dot lands on top, and the default fill style makes both
     * solid discs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景
        canvas.drawLine(
            ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 6.0),
            width - ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 6.0),
            paint_back
        )
        // 绘制进度条
        canvas.drawLine(
            ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 6.0),
            progress + ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 6.0),
            paint_rate
        )

        //  画外圈
        canvas.drawCircle(
            progress + ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 6.0),
            paint_circle
        )
        //画小颜色圆点
        canvas.drawCircle(
            progress + ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 6.0),
            ScreenUtils.dip2px(mContext!!, 4.0),
            paint_small_circle
        )
    }

    /**
     * Stores the target without animating; the drawn length, progress, changes only when
     * LineBarAnim next runs.
     */
    fun setProgress(progress: Float) {
        progress_data = progress
        postInvalidate()
    }

    /**
     * 设置进度百分比，并用动画显示
     *
     * @param progress 范围在0-100
     */
    fun setProgress(progress: Float, time: Int) {
        // The duration is set before startAnimation so this run uses the given time.
        anim!!.duration = time.toLong()
        startAnimation(anim)
        // Clamps only values above 100, and negatives pass through. It is assigned after
        // startAnimation, yet the animation frames run on later draws, so they read this value.
        progress_data = if (progress > 100) 100f else progress
    }

    inner class LineBarAnim : Animation() {
        /**
         * The span leaves out the two 6dp insets. Example: a 300px span with progress_data 50 at
         * interpolatedTime 0.5 gives 0.5 × 50 × 300 / 100 = 75px.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // 按动画进度计算当前进度条长度
            progress = interpolatedTime * progress_data * (getWidth() - ScreenUtils.dip2px(mContext!!, 12.0)) / 100
            // 调用内部绘图方法
            postInvalidate()
        }
    }
}
