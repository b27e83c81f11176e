/*
 * Pairs an integer status and info text with a list of TopBookCategory entries.
 */
package io.legado.app.model.webBook

data class TopBookListPage(
    val status: Int,
    val info: String,
    val data: List<TopBookCategory>
)
