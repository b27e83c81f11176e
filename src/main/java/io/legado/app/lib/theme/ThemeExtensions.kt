/*
 * Reads the app's accent and background colors from resources, for a Context, or for a Fragment
 * through requireContext, which throws when it is detached.
 */
package io.legado.app.lib.theme

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.legado.app.R

val Context.accentColor: Int get() = ContextCompat.getColor(this, R.color.accent)

val Context.backgroundColor: Int get() = ContextCompat.getColor(this, R.color.background)

val Fragment.accentColor: Int get() = requireContext().accentColor
