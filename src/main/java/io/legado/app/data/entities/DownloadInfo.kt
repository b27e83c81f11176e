/*
 * Mutable holder for an id with progress and max Long counters.
 */
package io.legado.app.data.entities

data class DownloadInfo(var id: Long, var progress: Long, var max: Long)
