/*
 * Stores, reads, updates and deletes EpubChapter rows through the app's Room DAO under
 * Robolectric. Each test clears the table first and runs its whole body in onDb, so no DAO call is
 * made on the main thread. The second test pins down the key and null handling: a row with the
 * same book and href replaces the earlier one, and a null parentHref matches no lookup, not even
 * the string "null".
 */
package io.legado.app

import io.legado.app.data.appDb
import io.legado.app.data.entities.EpubChapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** EpubChapterDao on the app's Room database; Room refuses the main thread, so calls run on IO. */
@RunWith(RobolectricTestRunner::class)
class EpubChapterDaoTest {

    /**
     * runBlocking waits for the IO block and returns its value, so each test still runs top to
     * bottom.
     */
    private fun <T> onDb(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private val dao get() = appDb.epubChapterDao

    @Test
    fun storesFindsUpdatesAndDeletesChapters() = onDb {
        // Empties the table first, so the assertions see only rows made here.
        dao.clear()
        val a = EpubChapter("book1", "a.html", "toc.html")
        val b = EpubChapter("book1", "b.html", "toc.html")
        val c = EpubChapter("book2", "a.html", "toc.html")
        dao.insert(a, b, c)
        // Sorted by href because the order of get's results is not part of what is checked.
        assertEquals(listOf(a, b), dao.get("book1", "toc.html").sortedBy { it.href })
        assertEquals(2, dao.getCnt("book1"))

        // Moving b under part1.html takes it out of the toc.html lookup, leaving only a.
        dao.update(b.copy(parentHref = "part1.html"))
        assertEquals(listOf(a), dao.get("book1", "toc.html"))
        dao.delete(a)
        assertEquals(listOf(b.copy(parentHref = "part1.html")), dao.get("book1", "part1.html"))

        // Removes every chapter of book1 and leaves book2's row alone.
        dao.deleteByName("book1")
        assertEquals(listOf(c), dao.getAll())
        dao.clear()
        assertEquals(emptyList<EpubChapter>(), dao.getAll())
    }

    @Test
    fun aSameKeyReplacesAndANullParentNeverMatches() = onDb {
        dao.clear()
        dao.insert(EpubChapter("book1", "a.html", "toc.html"))
        // Same book and href as the row above, so it replaces that row rather than adding one: the
        // count stays 1.
        dao.insert(EpubChapter("book1", "a.html", null))
        assertEquals(listOf(EpubChapter("book1", "a.html", null)), dao.getAll())
        assertEquals(1, dao.getCnt("book1"))
        assertEquals(emptyList<EpubChapter>(), dao.get("book1", "toc.html"))
        // The text "null" does not match a parent stored as SQL NULL.
        assertEquals(emptyList<EpubChapter>(), dao.get("book1", "null"))
        assertEquals(0, dao.getCnt("book2"))
    }
}
