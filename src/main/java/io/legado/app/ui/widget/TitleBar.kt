/*
 * Adds its own full-width Toolbar first in a vertical layout; setTitle and callers reach the title
 * and menu through that toolbar.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar

/**
 * A bar with a Toolbar on top; children given in XML follow it.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val toolbar = Toolbar(context)

    init {
        orientation = VERTICAL
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence?) {
        toolbar.title = title
    }
}
