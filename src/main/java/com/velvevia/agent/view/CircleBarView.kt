/*
 * Draws a shallow arc gauge: a grey background arc, a gradient progress arc over it and a round
 * slider at the end of the progress. onMeasure treats circleWidth as the chord and circleHeight as
 * the arc height, derives the full circle from them, sets startAngle, sweepAngle and xDiff, and
 * places mRectF; onDraw depends on all of these. setProgress starts CircleBarAnim, which grows
 * progressSweepAngle each frame and redraws, and can also set a text through the listener.
 * getAngleX and getAngleY return points along the arc, for example to place labels.
 */
package com.velvevia.agent.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

import com.example.base.utils.ScreenUtils
import com.velvevia.agent.R

import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.sqrt

class CircleBarView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var textView: TextView? = null
    private var rPaint: Paint? = null
    /**
     * Holds the four gradient colours; onDraw pairs them with a four-entry positions array, so the
     * two lengths must match.
     */
    var progressColors: IntArray? = null//渐变颜色
    private var bgColor = 0//背景色
    private var circleWidth = 0f//弓圆宽
    private var circleHeight = 0f//弓圆高
    private var startAngle = 0//开始角度
    private var sweepAngle = 0f//经过角度
    private var mRectF: RectF? = null
    /**
     * This is the animated part of sweepAngle, from 0 up to sweepAngle * progress / maxProgress.
     */
    private var progressSweepAngle = 0f//弓形经过的角度
    private var barWidth = 0f//圆框的宽度
    private var sweepGradient: SweepGradient? = null//渐变
    private var linearGradient: LinearGradient? = null
    private var progressPaint: Paint? = null
    private var bgPaint: Paint? = null

    private var anchorPaint: Paint? = null//滑块边框画笔
    private var anchorBgPaint //滑块内部颜色画笔
            : Paint? = null
    private var anchorColor = 0//滑块边框颜色
    private var anchorBgColor = 0//滑块内部颜色
    private var anchorRadius //滑块边框半径
            = 0f
    private var anchorBgRadius //滑块内部半径
            = 0f
    private var anim: CircleBarAnim? = null
    private var progress = 0f//进度
    private var maxProgress = 0f//最大进度
    private var defaultSize = 0
    private fun init(context: Context, attrs: AttributeSet?) {
        progressColors = IntArray(4)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView)
        progressColors!![0] =
            ta.getColor(R.styleable.CircleBarView_progress_color1, Color.RED)
        // Index 1 repeats colour 1, so with the positions built in onDraw the gradient stays a
        // solid colour up to the arc start. Colour 2 defaults to colour 1, and colour 3 defaults
        // to colour 2.
        progressColors!![1] = progressColors!![0]
        progressColors!![2] = ta.getColor(
            R.styleable.CircleBarView_progress_color2, progressColors!![0]
        )
        progressColors!![3] = ta.getColor(
            R.styleable.CircleBarView_progress_color3, progressColors!![2]
        )
        bgColor = ta.getColor(R.styleable.CircleBarView_bg_color, Color.GRAY)

        val diff = ScreenUtils.dip2px(context, 54.0)

        // The chord width comes from the screen width, not from the measure spec, so the view's
        // size ignores the layout width it is given.
        circleWidth = ScreenUtils.getScreenWidth(context) - diff.toFloat()
        circleHeight = ta.getDimension(
            R.styleable.CircleBarView_circle_height, dip2px(context, 80f).toFloat()
        )
        barWidth = ta.getDimension(
            R.styleable.CircleBarView_bar_width, dip2px(context, 10f).toFloat()
        )
        anchorRadius = ta.getDimension(
            R.styleable.CircleBarView_anchor_radius, dip2px(context, 8f).toFloat()
        )
        anchorBgRadius = ta.getDimension(
            R.styleable.CircleBarView_anchor_bg_radius, dip2px(context, 5f).toFloat()
        )
        anchorColor = ta.getColor(R.styleable.CircleBarView_anchor_color, -0x100)
        anchorBgColor = ta.getColor(R.styleable.CircleBarView_anchor_bg_color, -0xff0100)
        // maxProgress divides progress in both onDraw and the animation, so a zero value makes
        // those ratios non-finite.
        maxProgress = ta.getInt(R.styleable.CircleBarView_progress_max, 100).toFloat()
        ta.recycle()
        rPaint = Paint()
        rPaint!!.style = Paint.Style.STROKE
        rPaint!!.color = Color.RED
        progressPaint = Paint()
        progressPaint!!.style = Paint.Style.STROKE
        progressPaint!!.strokeWidth = barWidth
        progressPaint!!.isAntiAlias = true
        progressPaint!!.strokeCap = Paint.Cap.ROUND

        anchorPaint = Paint()
        anchorPaint!!.isAntiAlias = true
        anchorPaint!!.color = anchorColor
        anchorBgPaint = Paint()
        anchorBgPaint!!.isAntiAlias = true
        // The colour is set from its RGB parts and the alpha is applied afterwards, which keeps
        // the attribute's transparency.
        val alpha = Color.alpha(anchorBgColor)
        val red = Color.red(anchorBgColor)
        val green = Color.green(anchorBgColor)
        val blue = Color.blue(anchorBgColor)
        anchorBgPaint!!.color = Color.rgb(red, green, blue)
        anchorBgPaint!!.alpha = alpha
        anim = CircleBarAnim()
        bgPaint = Paint()
        bgPaint!!.style = Paint.Style.STROKE
        bgPaint!!.color = bgColor
        bgPaint!!.strokeWidth = barWidth
        bgPaint!!.isAntiAlias = true
        bgPaint!!.strokeCap = Paint.Cap.ROUND
        mRectF = RectF()
        defaultSize = dip2px(context, 200f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(mRectF!!, startAngle.toFloat(), sweepAngle, false, bgPaint!!)
        val x = mRectF!!.width() / 2
        // The shader is built only on the first draw and then cached, so its colour stops use the
        // progress value at that moment; later progress changes move the arc but not the stops.
        if (sweepGradient == null) {
            val positionX = (mRectF!!.left + mRectF!!.right) / 2
            val positionY = (mRectF!!.top + mRectF!!.bottom) / 2
            val rotate = startAngle - 30
            var realRotate = 30f
            val progressAngle = realRotate * 1 / 360
            realRotate =
                realRotate + sweepAngle * progress / maxProgress * 1f
            // With sweepAngle 106 and progress 50 of 100, the stops are 0, 30/360, (30+53)/360 and
            // 1. Colour 2 lands where the progress should end.
            val positions = floatArrayOf(0 * 1.0f, progressAngle, realRotate / 360, 1 * 1.0f)
            sweepGradient =
                SweepGradient(positionX.toFloat(), positionY.toFloat(), progressColors!!, positions)
            val sweepMatrix = Matrix()
            // A SweepGradient starts at 0 degrees, so rotating it by startAngle − 30 puts stop 0
            // thirty degrees before the arc start and stop 30/360 at the arc start.
            sweepMatrix.setRotate(rotate.toFloat(), positionX.toFloat(), positionY.toFloat())
            sweepGradient!!.setLocalMatrix(sweepMatrix)
            progressPaint!!.shader = sweepGradient
        }
        canvas.drawArc(
            mRectF!!,
            startAngle.toFloat(),
            progressSweepAngle,
            false,
            progressPaint!!
        )
        //绘制滑块
        var offsetAngle = (startAngle - 180).toFloat()
        offsetAngle += progressSweepAngle
        val absCos = Math.cos(Math.toRadians(offsetAngle.toDouble()))
        val absSin = Math.sin(Math.toRadians(offsetAngle.toDouble()))
        // Because cos(θ−180) = −cos θ, this gives bigR·(1+cos θ) + anchorBgRadius, which is the
        // circle point at θ = startAngle + progressSweepAngle before the xDiff shift. For example,
        // bigR 500, θ 217 and radius 5 give about 105.7.
        val anchorX = (x - absCos * x + anchorBgRadius).toFloat()
        val anchorY = (x - absSin * x + anchorBgRadius).toFloat()
        grap(anchorX, anchorY, canvas)
    }

    /**
     * 绘制滑块
     */
    private fun grap(centerX: Float, centerY: Float, canvas: Canvas) {
        // The slider coordinates are computed without the xDiff shift applied to mRectF, so they
        // are shifted here.
        canvas.drawCircle(centerX - xDiff, centerY, anchorRadius, anchorPaint!!)
        canvas.drawCircle(centerX - xDiff, centerY, anchorBgRadius, anchorBgPaint!!)
    }

    private var xDiff = 0f
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For a chord w and arc height h, the circle radius is (w²+4h²)/(8h). This value is that
        // radius minus h, and bigR adds h back. With w 800 and h 200: 300, then bigR 500, sin 0.8,
        // 53°, startAngle 217, sweepAngle 106.
        val radius =
            (circleWidth * circleWidth - 4 * circleHeight * circleHeight) / (8 * circleHeight)
        val bigR = radius + circleHeight
        val sin = circleWidth / 2 / bigR.toDouble()
        val degreesPI = Math.toDegrees(asin(sin.toDouble())).toInt()
        startAngle = 270 - degreesPI
        sweepAngle = (degreesPI * 2).toFloat() //经过角度
        val diff = sqrt((bigR.toDouble() + anchorBgRadius).pow(2.0) - radius.toDouble().pow(2.0))
        val specWidth =
            (circleWidth / 2 + anchorBgRadius) * 2 + 0.5f
        val specHeight =
            circleHeight + anchorBgRadius + 0.5f + anchorBgRadius
        // The circle's box is 2·bigR wide but the view is only about circleWidth wide, so xDiff
        // (100 in the example) shifts the box left to centre the arc.
        xDiff = (bigR - circleWidth / 2)
        setMeasuredDimension(specWidth.toInt(), specHeight.toInt())
        val realSize = Math.min(specWidth.toInt(), specHeight.toInt())
        if (realSize.toFloat() >= barWidth * 2) {
            val paddingAngle = anchorBgRadius - barWidth / 2
            // This calls RectF.set(left, top, right, bottom). paddingAngle + barWidth/2 equals
            // anchorBgRadius, so the circle's top sits anchorBgRadius below the view top. Most of
            // the circle falls below the view, and only the top arc shows. The box is set only
            // when the smaller side is at least 2·barWidth.
            mRectF!![paddingAngle + barWidth / 2 - xDiff, paddingAngle + barWidth / 2, paddingAngle + barWidth / 2 + bigR * 2 - xDiff] =
                paddingAngle + barWidth / 2 + bigR * 2
        }
    }

    private fun getMeasureSize(defaultSize: Int, measureSpec: Int): Int {
        var realSize: Int
        val measureMode = MeasureSpec.getMode(measureSpec)
        val measureSize = MeasureSpec.getSize(measureSpec)
        realSize = when (measureMode) {
            MeasureSpec.EXACTLY -> measureSize
            MeasureSpec.AT_MOST -> Math.min(defaultSize, measureSize)
            MeasureSpec.UNSPECIFIED -> defaultSize
            else -> defaultSize
        }
        return realSize
    }

    /**
     * The first animation frame runs on a later draw pass, so progress is already set when
     * applyTransformation reads it.
     */
    fun setProgress(pB: Float, time: Int) {
        anim!!.duration = time.toLong()
        startAnimation(anim)
        progress = pB
    }

    fun getAngleX(sweepAnglePercent: Float, extraDistance: Int): Float {
        // r is the outer edge of the stroke and cx is the circle's centre x before the shift. The
        // result is the point extraDistance dp beyond the stroke at startAngle +
        // sweepAngle·sweepAnglePercent, where 0 is the arc start and 1 is its end.
        val r = mRectF!!.width() / 2 + +barWidth / 2
        val cx = (anchorBgRadius - barWidth / 2 + r).toDouble()
        val offsetAngle = startAngle - 180 + sweepAngle * sweepAnglePercent.toDouble()
        val cos = Math.cos(Math.toRadians(offsetAngle))
        return (cx - cos * (r + dip2px(
            context,
            extraDistance.toFloat()
        )) - xDiff).toFloat()
    }

    /**
     * This uses the same geometry as getAngleX on the y axis, but without an xDiff term.
     */
    fun getAngleY(sweepAnglePercent: Float, extraDistance: Int): Float {
        val r = mRectF!!.width() / 2 + +barWidth / 2

        var x1 = anchorBgRadius - barWidth / 2
        x1 += r
        val offsetAngle = startAngle - 180 + sweepAnglePercent * sweepAngle
        val cos = Math.sin(Math.toRadians(offsetAngle.toDouble())).toFloat()
        return x1 - cos * (r + dip2px(context, extraDistance.toFloat()))
    }

    inner class CircleBarAnim : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // At interpolatedTime 0.5 with sweepAngle 106 and progress 50 of 100, this gives 26.5
            // degrees.
            progressSweepAngle = sweepAngle * interpolatedTime * progress / maxProgress
            postInvalidate()
            // The text updates only when both a TextView and a listener are present.
            if (textView != null && onAnimationListener != null) {
                textView!!.text = onAnimationListener!!.howToChangeText(
                    interpolatedTime, progress, maxProgress
                )
            }
        }
    }

    private var onAnimationListener: OnAnimationListener? = null

    interface OnAnimationListener {
        fun howToChangeText(
            interpolatedTime: Float,
            progressNum: Float,
            maxNum: Float
        ): String
    }

    companion object {
        private const val TAG = "circle_bar"
        /**
         * Adds 0.5 to round to the nearest pixel; for example, 10 dp at density 2.75 gives 28.
         */
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        fun px2dip(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }
    }

    /**
     * This runs after the property initializers above, then reads the attributes and creates the
     * paints, so everything is ready before the first measure or draw.
     */
    init {
        init(context, attrs)
    }
}
