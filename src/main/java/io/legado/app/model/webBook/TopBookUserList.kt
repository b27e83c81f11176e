/*
 * Wraps a single TopBookUserListInfo with an Int status and info text.
 */
package io.legado.app.model.webBook

data class TopBookUserList(
    val status: Int,
    val info: String,
    val data: TopBookUserListInfo
)
