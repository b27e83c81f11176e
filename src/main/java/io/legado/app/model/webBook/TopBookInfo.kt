/*
 * Immutable record holding one book's Id, Name, Author, Img, Desc, CName and a Float Score.
 */
package io.legado.app.model.webBook

data class TopBookInfo(
    val Id: Long,
    val Name: String,
    val Author: String,
    val Img: String,
    val Desc: String,
    val CName: String,
    val Score: Float

)
