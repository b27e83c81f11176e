/*
 * Reads and writes the app's default shared preferences from a fragment; writes use apply, which
 * saves in the background, and every call needs the fragment attached.
 */
package io.legado.app.utils

import android.preference.PreferenceManager
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
private val Fragment.prefs get() = PreferenceManager.getDefaultSharedPreferences(requireContext())

fun Fragment.getPrefString(key: String, defValue: String? = null): String? =
    prefs.getString(key, defValue)

fun Fragment.putPrefString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

fun Fragment.getPrefInt(key: String, defValue: Int = 0): Int = prefs.getInt(key, defValue)

fun Fragment.putPrefInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
