/*
 * A FrameLayout with no behavior of its own, inflatable from layout XML.
 */
package io.legado.app.ui.widget.dynamiclayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DynamicFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
