/*
 * One banner entry; name and author fall back to placeholder strings when not passed.
 */
package io.legado.app.model.webBook

data class TopBannerInfo(
    val type: String,
    val param: String,
    val name: String = "name",
    val author: String = "author",
    val imgurl: String
)
