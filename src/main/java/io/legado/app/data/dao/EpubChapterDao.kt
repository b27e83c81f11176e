/*
 * Room access to epub_chapters: reads a book's children of one parent href, writes and deletes
 * rows, and counts them per bookUrl.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.EpubChapter

@Dao
interface EpubChapterDao {

    /**
     * Rows whose parentHref is null never match, since SQL equality with null is not true.
     */
    @Query("select * from epub_chapters where bookUrl = :bookUrl and parentHref = :parentHref")
    fun get(bookUrl: String, parentHref: String): List<EpubChapter>

    /**
     * An existing row with the same bookUrl and href is replaced rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg chapter: EpubChapter)

    @Update
    fun update(vararg chapter: EpubChapter)

    @Delete
    fun delete(vararg chapter: EpubChapter)

    /**
     * Removes every chapter row stored under the given bookUrl.
     */
    @Query("delete from epub_chapters where bookUrl = :bookUrl")
    fun deleteByName(bookUrl: String)

    @Query("delete from epub_chapters")
    fun clear()

    @Query("select * from epub_chapters")
    fun getAll(): List<EpubChapter>

    @Query("select count(*) from epub_chapters where bookUrl = :bookUrl")
    fun getCnt(bookUrl: String): Int

}
