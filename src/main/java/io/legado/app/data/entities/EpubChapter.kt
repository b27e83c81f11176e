/*
 * Room row linking a chapter href to its book and parent href.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.Index

/**
 * The key pairs bookUrl with href, so one href may recur across books.
 */
@Entity(
    tableName = "epub_chapters",
    primaryKeys = ["bookUrl", "href"],
    indices = [(Index(value = ["href"]))])
data class EpubChapter(
    var bookUrl: String = "",
    var href: String = "",
    var parentHref: String? = null
)
