/*
 * Opens the app's single Room database file, legado.db, holding EpubChapter rows.
 */
package io.legado.app.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import io.legado.app.appCtx
import io.legado.app.data.dao.EpubChapterDao
import io.legado.app.data.entities.EpubChapter

/**
 * Built on first read, from appCtx, so App.onCreate must have run by then.
 */
val appDb: AppDatabase by lazy {
    Room.databaseBuilder(appCtx, AppDatabase::class.java, "legado.db").build()
}

@Database(entities = [EpubChapter::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract val epubChapterDao: EpubChapterDao
}
