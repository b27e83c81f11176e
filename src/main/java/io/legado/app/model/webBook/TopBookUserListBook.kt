/*
 * One element of TopBookUserListInfo.BookList, with Long Id and BookId and a Float Score; all
 * read-only.
 */
package io.legado.app.model.webBook

data class TopBookUserListBook(
    val Id: Long,
    val BookId: Long,
    val BookName: String,
    val Author: String,
    val BookImage: String,
    val Description: String,
    val CategoryName: String,
    val Score: Float
)
