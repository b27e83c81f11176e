/*
 * Pairs an integer status and info text with a single TopBookData payload.
 */
package io.legado.app.model.webBook

data class TopBookList(
    val status: Int,
    val info: String,
    val data: TopBookData
)
