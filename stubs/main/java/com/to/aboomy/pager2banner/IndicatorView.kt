// Stand-in for the pager2banner library's IndicatorView (that library is not served by the
// registries reachable here): only the members the app calls. One dot per page, the current
// one in the selector colour.
package com.to.aboomy.pager2banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class IndicatorView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density
    private var indicatorColor = Color.GRAY
    private var selectorColor = Color.WHITE
    private var count = 0
    private var current = 0

    fun setIndicatorColor(color: Int): IndicatorView {
        indicatorColor = color
        invalidate()
        return this
    }

    fun setIndicatorSelectorColor(color: Int): IndicatorView {
        selectorColor = color
        invalidate()
        return this
    }

    internal fun setCount(count: Int) {
        this.count = count
        invalidate()
    }

    internal fun setCurrent(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (radius * 5).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val step = radius * 3
        val start = (width - step * (count - 1)) / 2
        for (i in 0 until count) {
            paint.color = if (i == current) selectorColor else indicatorColor
            canvas.drawCircle(start + i * step, height / 2f, radius, paint)
        }
    }
}
