/*
 * Pairs a list of Books with display strings; every string field defaults to empty, while Books
 * must always be passed.
 */
package io.legado.app.model.webBook

data class TopBookCategory(
    val Category: String = "",
    val ChangeFlag: String = "",
    val More: String = "",
    val MoreFlag: String = "",
    val NavIcon: String = "",
    val ViewType: String = "",
    val Books: List<TopBookInfoDetail>
)
