/*
 * A ProgressBar with no behavior of its own, inflatable from layout XML.
 */
package io.legado.app.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class ATEProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
