/*
 * Sets a sized top drawable on each of several radio buttons.
 */
package io.legado.app.utils

import android.content.Context
import android.widget.RadioButton
import androidx.core.content.ContextCompat

object RadioBTNUtils {

    /**
     * Puts drawable ids[i], [size] pixels square, on top of buttons[i].
     */
    fun setRadioButtonImg(context: Context, ids: IntArray, size: Int, vararg buttons: RadioButton) {
        // ids needs an entry for every button, or ids[i] throws; extra ids are ignored.
        buttons.forEachIndexed { i, button ->
            val drawable = ContextCompat.getDrawable(context, ids[i])
            // setCompoundDrawables uses these bounds as they are.
            drawable?.setBounds(0, 0, size, size)
            button.setCompoundDrawables(null, drawable, null, null)
        }
    }
}
