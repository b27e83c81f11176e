/*
 * Sets its text color to the app's accent color after construction, so it overrides any textColor
 * given in XML.
 */
package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.legado.app.lib.theme.accentColor

class AccentTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setTextColor(context.accentColor)
    }
}
