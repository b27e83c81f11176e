/*
 * Color math on packed ARGB ints; withAlpha keeps the low 24 bits and turns alpha 0.5 into 127,
 * truncated from 127.5, in the top byte.
 */
package io.legado.app.utils

import androidx.annotation.ColorInt

object ColorUtils {

    /**
     * The color with its alpha replaced by [alpha], from 0 (clear) to 1 (opaque).
     */
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int =
        (color and 0x00ffffff) or ((alpha.coerceIn(0f, 1f) * 255).toInt() shl 24)
}
