/*
 * Checks the bookstore's 榜单 tab (rankings over week, month and total) and 书单 tab (user book lists)
 * against BookStoreServer. The tests pick fragments by class and pager position through
 * StoreTestBase.fragment, then drive their RecyclerViews: they wait for row counts, scroll to the
 * footer to load the next page, and read the ViewModel's page number to see how many pages were
 * requested. The server sends 10 items a page and sets HasNext only while a page holds items, so
 * the footer shows 没有更多了 once an empty page has come back. Network failure and retry go through
 * failThenRetryOnATap.
 */
package io.legado.app

import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import io.legado.app.ui.book.explore.TopShowAdapter
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookstore.top.BookTopFragment
import io.legado.app.ui.main.bookstore.top.BookTopSubFragment
import io.legado.app.ui.main.bookstore.top.BookTopSubViewModel
import io.legado.app.ui.main.bookstore.top.BookUserFragment
import io.legado.app.ui.main.bookstore.top.BookUserSubFragment
import io.legado.app.ui.main.bookstore.top.BookUserSubViewModel
import io.legado.app.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The 榜单 and 书单 tabs of the bookstore. */
class BookTopAndListsTest : StoreTestBase() {

    /**
     * Index 2 is 榜单 and 3 is 书单, in the tab order asserted in BookStoreTest.
     */
    private fun MainActivity.openTab(index: Int) =
        view<TitleBar>(R.id.title_bar).findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()

    private fun TabLayout.titles() = (0 until tabCount).map { getTabAt(it)!!.text.toString() }

    @Test
    fun rankingsListEachRankingForEachPeriod() {
        val activity = startMain()
        activity.openTab(2)
        val tabs = activity.fragment<BookTopFragment>().requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("周榜", "月榜", "总榜"), tabs.titles())
        // Position 0 is the week pager page; the server's week period keeps books updated within 7
        // days of the newest book.
        val week = activity.fragment<BookTopSubFragment>(0)
        val rankings = listOf(R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4,
            R.id.radioButton5, R.id.radioButton6).map { week.requireView().findViewById<RadioButton>(it).text.toString() }
        assertEquals(listOf("最热榜", "完结榜", "推荐榜", "新书榜", "评分榜", "收藏榜"), rankings)
        waitUntil { week.list().count() == 5 }
        assertEquals(listOf("长安烽火录", "虚拟纪元", "星河斩月录", "第九号殖民地", "九霄问剑诀"), week.list().names())
        // Position 5 is the footer after the 5 rows; bringing it into view asks for page 2, which
        // comes back empty and ends the list.
        week.list().scrollToPosition(5)
        waitUntil { week.list().footer() == "没有更多了" }

        // Switching the ranking reloads the same 5 week books in another order.
        week.requireView().findViewById<RadioButton>(R.id.radioButton5).performClick()
        week.list().scrollToPosition(0)
        waitUntil { week.list().names() == listOf("星河斩月录", "虚拟纪元", "第九号殖民地", "九霄问剑诀", "长安烽火录") }

        tabs.getTabAt(2)!!.select()
        val total = activity.fragment<BookTopSubFragment>(2)
        val list = total.list()
        // Worked paging: page 1 brings 10 rows; scrolling to the end loads page 2 for 20. The page
        // counter is the next page to ask for, so after two loaded pages it is 3, and settle()
        // first lets any duplicate scroll trigger land, which would raise it.
        waitUntil { list.count() == 10 }
        assertEquals(listOf("极品修车师", "万古灵渊", "霓虹街的少年"), list.names().take(3))
        val viewModel = ViewModelProvider(total).get(BookTopSubViewModel::class.java)
        list.scrollToEndRepeatedly()
        waitUntil { list.count() == 20 }
        settle()
        assertEquals(3, viewModel.page)
        // Switching the ranking restarts the list, so the page counter must rise again from the
        // start.
        total.requireView().findViewById<RadioButton>(R.id.radioButton6).performClick()
        list.scrollToEndRepeatedly()
        waitUntil { viewModel.page > 1 }
        settle()
        list.scrollToPosition(list.count())
        shadowOf(Looper.getMainLooper()).idle()
        // footer() gives null when no footer text is visible, so no end or failure text may show
        // at this point.
        assertNull(list.footer())
    }

    @Test
    fun aSexSwitchElsewhereRestartsARankingAtItsEndAtPageOne() {
        val activity = startMain()
        activity.openTab(2)
        activity.fragment<BookTopFragment>().requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        val list = activity.fragment<BookTopSubFragment>(2).list()
        // The scroll is repeated on each round of the wait, so each newly loaded page pushes the
        // footer on until the end text appears.
        waitUntil { list.scrollToPosition(list.count()); list.footer() == "没有更多了" }
        activity.openTab(0)
        // The sex is switched from another tab, while the total ranking's list is ended and out of
        // sight.
        activity.view<TitleBar>(R.id.title_bar).toolbar.menu.performIdentifierAction(R.id.menu_sex, 0)
        activity.openTab(2)
        // Its first row now comes from the lady data, so the list was reloaded on return.
        waitUntil { (list.adapter as TopShowAdapter).getItem(0)?.Name == "桃花落满庭" }
        list.scrollToPosition(list.count())
        // Reaching 20 rows again shows that loading started over from page 1 instead of staying at
        // its old end.
        waitUntil { list.count() >= 20 }
    }

    @Test
    fun rankingsShowANetworkFailureInTheFooterAndATapRetries() = failThenRetryOnATap(5) {
        startMain().run { openTab(2); fragment<BookTopSubFragment>(0).list() }
    }

    @Test
    fun bookListsListEachTypeAndOpenTheTappedList() {
        val activity = startMain()
        activity.openTab(3)
        val tabs = activity.fragment<BookUserFragment>().requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("最新发布", "本周最热", "做多收藏", "小编推荐"), tabs.titles())
        val newestFragment = activity.fragment<BookUserSubFragment>(0)
        val newest = newestFragment.list()
        waitUntil { newest.count() == 10 }
        assertEquals(listOf("新人作者推荐", "科幻入门", "十年书虫私藏"), newest.names().take(3))
        // Worked paging: 12 lists come as pages of 10 and 2, then an empty page 3 ends the list,
        // leaving the counter at the next page, 4.
        newest.scrollToEndRepeatedly()
        waitUntil { newest.scrollToPosition(newest.count()); newest.footer() == "没有更多了" }
        settle()
        assertEquals(12, newest.count())
        assertEquals(4, ViewModelProvider(newestFragment).get(BookUserSubViewModel::class.java).page)

        tabs.getTabAt(3)!!.select()
        val commended = activity.fragment<BookUserSubFragment>(3).list()
        waitUntil { commended.count() == 10 }
        assertEquals(listOf("网游经典", "新人作者推荐", "科幻入门"), commended.names().take(3))

        // The list id travels as p1; started() turns every extra into a string, so it compares as
        // "506".
        commended.getChildAt(0).performClick()
        assertEquals("TopUserActivity" to mapOf("topName" to "网游经典", "p1" to "506"), activity.started())
    }

    @Test
    fun bookListsShowANetworkFailureInTheFooterAndATapRetries() = failThenRetryOnATap {
        startMain().run { openTab(3); fragment<BookUserSubFragment>(0).list() }
    }
}
