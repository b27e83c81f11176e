/*
 * Pairs an integer status and info text with a list of TopBookUserInfo entries.
 */
package io.legado.app.model.webBook

data class TopBookUser(
    val status: Int,
    val info: String,
    val data: List<TopBookUserInfo>
)
