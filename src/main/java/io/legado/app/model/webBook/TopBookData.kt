/*
 * Wraps a BookList together with its Page number and HasNext flag.
 */
package io.legado.app.model.webBook

data class TopBookData(
    val BookList: List<TopBookInfo>,
    val Page: Int,
    val HasNext: Boolean
)
