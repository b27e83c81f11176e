/*
 * Global bookstore settings: sex lives only in memory and starts as man on every process start,
 * while baseUrl rereads the preferences on each access.
 */
package io.legado.app.utils

import android.preference.PreferenceManager
import io.legado.app.R
import io.legado.app.appCtx

object TopUtils {

    /**
     * "man" or "lady"; every bookstore request carries it.
     */
    var sex = "man"

    /**
     * The bookstore server: the setting "bookstoreUrl", else the default in the resources.
     */
    @Suppress("DEPRECATION")
    val baseUrl: String
        get() = PreferenceManager.getDefaultSharedPreferences(appCtx)
            .getString("bookstoreUrl", null) ?: appCtx.getString(R.string.bookstore_url)

    /**
     * Follows baseUrl as it is at each call.
     */
    fun getImg(img: String) = "$baseUrl/cover/$img"
}
