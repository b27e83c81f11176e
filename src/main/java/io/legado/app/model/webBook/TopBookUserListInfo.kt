/*
 * Carries TopBookUserInfo's fields without its three counts, adding BookList, whose elements are
 * TopBookUserListBook entries.
 */
package io.legado.app.model.webBook

data class TopBookUserListInfo(
    var ListId: Int,
    var UserName: String,
    var ForMan: Boolean,
    var Cover: String,
    var Description: String,
    var Title: String,
    var IsCheck: Boolean,
    var AddTime: String,
    var UpdateTime: String,
    var BookList: List<TopBookUserListBook>
)
