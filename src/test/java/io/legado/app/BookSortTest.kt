/*
 * Drives the bookstore's sort screen in MainActivity: paging by scroll and by footer tap, saved
 * tab choices, a failed load and its retry, an empty category and the sex toggle in the title
 * bar's menu.
 */
package io.legado.app

import com.google.android.material.tabs.TabLayout
import io.legado.app.ui.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import io.legado.app.ui.main.bookstore.top.BookSortFragment
import io.legado.app.ui.main.bookstore.top.BookSortViewModel
import io.legado.app.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class BookSortTest : StoreTestBase() {

    /**
     * The sort screen is the second tab of the title bar's tab_layout; openSort returns its
     * BookSortFragment with the activity.
     */
    private fun openSort(): Pair<MainActivity, BookSortFragment> {
        val activity = startMain()
        activity.view<TitleBar>(R.id.title_bar).findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        return activity to activity.fragment()
    }

    /**
     * first is the row saved as saveTabPositionSort1 and second the one saved as
     * saveTabPositionSort2, as the second test checks.
     */
    private val BookSortFragment.tabs
        get() = requireView().run { findViewById<TabLayout>(R.id.tabLayout) to findViewById<TabLayout>(R.id.tabLayout2) }

    @Test
    fun pagesThroughACategoryOnScrollAndFooterTapToItsEnd() {
        val (activity, fragment) = openSort()
        val list = fragment.list()
        waitUntil { list.count() == 10 }
        assertEquals(listOf("万古灵渊", "龙纹古戒", "玄门镇岳"), list.names().take(3))

        // Scrolling to the end loads the rest of the category: 12 books in all.
        list.scrollToEndRepeatedly()
        waitUntil { list.count() == 12 }
        assertEquals("九霄问剑诀", list.names().last())

        list.scrollToPosition(12)
        waitUntil { list.footer() == "没有更多了" }
        // Tapping the ended footer clears its text and loads again, but nothing new comes, so the
        // text returns with 12 books.
        list.tapFooter()
        assertNull(list.footer())
        waitUntil { list.footer() == "没有更多了" }
        assertEquals(12, list.count())
        settle()
        // ViewModelProvider(fragment) returns the fragment's existing view model, so page reflects
        // every load above.
        assertEquals(5, ViewModelProvider(fragment).get(BookSortViewModel::class.java).page)
        // Category 1 has only 7 books, so scrolling to its footer shows the end.
        fragment.tabs.first.getTabAt(1)!!.select()
        waitUntil { list.count() == 7 }
        list.scrollToPosition(7)
        waitUntil { list.footer() == "没有更多了" }
        fragment.tabs.first.getTabAt(0)!!.select()
        // Returning to category 0 starts over from its first 10 books instead of keeping the 12
        // loaded before.
        waitUntil { list.count() == 10 }
        list.scrollToEndRepeatedly()
        waitUntil { list.count() == 12 }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()

        // Tapping a book starts SearchActivity with the book's name as key.
        list.getChildAt(0).performClick()
        assertEquals("SearchActivity" to mapOf("key" to "万古灵渊"), activity.started())
    }

    @Test
    fun chosenTabsLoadTheirPairAndAreRestoredOnTheNextStart() {
        val (_, fragment) = openSort()
        val list = fragment.list()
        waitUntil { list.count() == 10 }
        fragment.tabs.first.getTabAt(1)!!.select()
        waitUntil { list.count() == 7 }
        fragment.tabs.second.getTabAt(2)!!.select()
        val byScore = listOf("白马啸西楼", "铁衣听雪", "孤城剑客行")
        waitUntil { list.names().take(3) == byScore }
        assertEquals(1, prefs.getInt("saveTabPositionSort1", -1))
        assertEquals(2, prefs.getInt("saveTabPositionSort2", -1))

        // openSort starts a fresh MainActivity, whose sort screen reads both positions back and
        // loads that same pair.
        val (_, again) = openSort()
        assertEquals(1 to 2, again.tabs.first.selectedTabPosition to again.tabs.second.selectedTabPosition)
        waitUntil { again.list().names().take(3) == byScore }
    }

    @Test
    fun aNetworkFailureShowsInTheFooterAndATapRetries() = failThenRetryOnATap { openSort().second.list() }

    @Test
    fun anEmptyCategoryShowsTheEmptyText() {
        // Saved before openSort, so the screen starts on category position 6, which has no books.
        prefs.edit().putInt("saveTabPositionSort1", 6).commit()
        val (_, fragment) = openSort()
        waitUntil { fragment.list().footer() == "暂无内容" }
        assertEquals(emptyList<String>(), fragment.list().names())
    }

    @Test
    fun switchingSexReloadsTheCategoryWhetherShownOrNot() {
        val (activity, fragment) = openSort()
        val list = fragment.list()
        val menu = activity.view<TitleBar>(R.id.title_bar).toolbar.menu
        val storeTabs = activity.view<TitleBar>(R.id.title_bar).findViewById<TabLayout>(R.id.tab_layout)
        waitUntil { list.count() == 10 }
        menu.performIdentifierAction(R.id.menu_sex, 0) // lady has no 玄幻 books
        waitUntil { list.footer() == "暂无内容" }
        assertEquals(0, list.count())

        menu.performIdentifierAction(R.id.menu_sex, 0)
        waitUntil { list.count() == 10 }
        // Toggling while the store's first tab is shown must still reload the category, as the
        // sort screen shows the empty result on return.
        storeTabs.getTabAt(0)!!.select()
        menu.performIdentifierAction(R.id.menu_sex, 0)
        storeTabs.getTabAt(1)!!.select()
        waitUntil { list.footer() == "暂无内容" }
        assertEquals(0, list.count())
    }
}
