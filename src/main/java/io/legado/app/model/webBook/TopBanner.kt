/*
 * Holds a status code, an info string and a list of banner entries.
 */
package io.legado.app.model.webBook

data class TopBanner(
    val status: Int,
    val info: String,
    val data: List<TopBannerInfo>
)
