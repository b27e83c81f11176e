/*
 * Groups four mutable, non-null String fields, none with defaults.
 */
package io.legado.app.data.entities

data class VerInfo(
    var source_ver: String,
    var app_ver: String,
    var update_msg: String,
    var notice_msg: String
)
