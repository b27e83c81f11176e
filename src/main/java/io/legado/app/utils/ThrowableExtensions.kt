/*
 * A throwable's localized message, or its toString when it has none.
 */
package io.legado.app.utils

val Throwable.msg: String get() = localizedMessage ?: toString()
