/*
 * A ProgressBar with no behavior of its own, inflatable from layout XML.
 */
package io.legado.app.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class RefreshProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
