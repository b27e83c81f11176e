/*
 * Pairs a ListId with user, text and time fields and three counts; all properties are mutable
 * vars.
 */
package io.legado.app.model.webBook

data class TopBookUserInfo(
    var ListId: Int,
    var UserName: String,
    var ForMan: Boolean,
    var Cover: String,
    var Description: String,
    var Title: String,
    var BookCount: Int,
    var CollectionCount: Int,
    var CommendCount: Int,
    var IsCheck: Boolean,
    var AddTime: String,
    var UpdateTime: String
)
