package io.legado.app.data.entities

import io.legado.app.utils.TopUtils

/**
 * Where WebBook fetches from: the bookstore server.
 */
data class BookSource(var bookSourceUrl: String = TopUtils.baseUrl)
