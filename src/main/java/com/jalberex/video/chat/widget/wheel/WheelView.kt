package com.jalberex.video.chat.widget.wheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.ListWheelAdapter

/**
 * A wheel of texts: the [currentItem] in the middle, two above and below it, greyed. Dragging turns
 * it a row at a time (round past either end when [isCyclic]); letting go reports the item now in
 * the middle to the item-selected listener.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var listener: ((Int) -> Unit)? = null
    private var lastY = 0f

    var adapter: ListWheelAdapter<*>? = null
        set(value) {
            field = value
            currentItem = currentItem.coerceIn(0, maxOf(count - 1, 0))
        }

    var currentItem = 0
        set(value) {
            field = value
            invalidate()
        }

    var isCyclic = false

    /** In sp. */
    var textSize = 20f
        set(value) {
            field = value
            requestLayout()
        }

    private val count get() = adapter?.itemsCount ?: 0
    private val rowHeight get() = textSize * resources.displayMetrics.scaledDensity * 2

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (rowHeight * ROWS).toInt())
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        paint.textSize = textSize * resources.displayMetrics.scaledDensity
        for (row in -ROWS / 2..ROWS / 2) {
            val index = indexAt(currentItem + row) ?: continue
            paint.color = if (row == 0) Color.BLACK else Color.GRAY
            canvas.drawText(adapter!!.getItem(index).toString(), width / 2f, rowHeight * (row + ROWS / 2 + 0.7f), paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                val rows = ((lastY - event.y) / rowHeight).toInt()
                if (rows != 0) {
                    indexAt(currentItem + rows)?.let { currentItem = it }
                    lastY -= rows * rowHeight
                }
            }
            MotionEvent.ACTION_UP -> listener?.invoke(currentItem)
        }
        return true
    }

    /** The item at [position], wrapped round when cyclic; null past the ends otherwise. */
    private fun indexAt(position: Int): Int? = when {
        count == 0 -> null
        isCyclic -> Math.floorMod(position, count)
        position in 0 until count -> position
        else -> null
    }

    private companion object {
        const val ROWS = 5
    }
}
