/*
 * Shows a Glide-loaded cover over a fixed background color; while no drawable is set, it draws the
 * name and author in white, centered.
 */
package io.legado.app.ui.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * A book cover. Until the image shows, a plain default cover with the name and author shows.
 */
class CoverImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var name: String? = null
    private var author: String? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    fun load(path: String?, name: String?, author: String?) {
        this.name = name
        this.author = author
        setBackgroundColor(DEFAULT_COVER)
        // A new load into this view replaces its earlier request, so a reused view ends with the
        // latest cover.
        Glide.with(this).load(path).into(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null) {
            // Sizes follow the width and the y values are baselines: at 240 px wide, the name is
            // 30 px at 40% of the height and the author 24 px at 70%.
            paint.textSize = width / 8f
            name?.let { canvas.drawText(it, width / 2f, height * 0.4f, paint) }
            paint.textSize = width / 10f
            author?.let { canvas.drawText(it, width / 2f, height * 0.7f, paint) }
        }
    }

    private companion object {
        const val DEFAULT_COVER = 0xFF607D8B.toInt()
    }
}
