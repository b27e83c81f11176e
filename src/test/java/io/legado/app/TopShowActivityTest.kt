/*
 * Covers the single-ranking screen TopShowActivity and the three-period TopShowMultiActivity
 * against BookStoreServer: paging, pull-to-refresh, network failure, a status-0 reply, and the
 * search that a row tap opens. The ViewModel's page is the next page to ask for, so it reads 2
 * after one loaded page and 3 after two. The server sends 10 books a page and sets HasNext only on
 * a non-empty page, which is why the end text needs one empty page. settle() runs before each page
 * assertion so a duplicate load would show up in the count.
 */
package io.legado.app

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.legado.app.ui.book.explore.TopShowViewModel
import io.legado.app.ui.book.top.TopShowActivity
import io.legado.app.ui.book.top.TopShowMultiActivity
import io.legado.app.ui.main.bookstore.top.TopShowMultiSubFragment
import io.legado.app.ui.main.bookstore.top.TopShowMultiSubViewModel
import io.legado.app.ui.widget.TitleBar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** One ranking (TopShowActivity) and one ranking over three periods (TopShowMultiActivity). */
class TopShowActivityTest : StoreTestBase() {

    /**
     * p2 defaults to "total", which the server keeps for every book of the sex, so there are at
     * least two pages.
     */
    private fun open(p1: String, p2: String = "total") = start(TopShowActivity::class.java,
        Intent().putExtra("topName", "热门连载").putExtra("p1", p1).putExtra("p2", p2))

    private val TopShowActivity.list get() = view<RecyclerView>(R.id.recycler_view)

    /**
     * ViewModelProvider on the activity returns the ViewModel the activity already uses.
     */
    private val TopShowActivity.page get() = ViewModelProvider(this).get(TopShowViewModel::class.java).page

    @Test
    fun showsARankingPagedAndPullRestartsAtPageOne() {
        val activity = open("hot")
        assertEquals("热门连载", activity.view<TitleBar>(R.id.title_bar).toolbar.title)
        val list = activity.list
        waitUntil { list.count() == 10 }
        assertEquals(listOf("极品修车师", "万古灵渊", "霓虹街的少年"), list.names().take(3))
        list.scrollToEndRepeatedly()
        waitUntil { list.count() == 20 }
        settle()
        // Two pages loaded, so the next page to ask for is 3; a duplicate load from the repeated
        // scrolls would have raised it.
        assertEquals(3, activity.page)
        waitUntil { list.scrollToPosition(list.count()); list.footer() == "没有更多了" }

        // The pull restarts at page 1: 10 rows and the counter back at 2.
        activity.view<SwipeRefreshLayout>(R.id.refresh_layout).pull()
        waitUntil { list.count() == 10 }
        assertEquals(2, activity.page)
        // Position 10 is the footer after the first page, so this asks for page 2 again.
        list.scrollToPosition(10)
        waitUntil { list.count() == 20 }
        list.scrollToPosition(0)
        // Scrolling back up shows that the first row is still the page-1 leader after the reload.
        waitUntil { list.names().firstOrNull() == "极品修车师" }

        list.getChildAt(0).performClick()
        assertEquals("SearchActivity" to mapOf("key" to "极品修车师"), activity.started())
    }

    @Test
    fun aNetworkFailureShowsInTheFooterAndToasts() {
        // Stopped before the activity exists, so the very first request fails.
        server.stop()
        val activity = open("hot")
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取数据失败，请检查网络" }
        waitUntil { activity.list.footer() != null }
        // The footer shows something other than the end text, the failure being the only other
        // case here.
        assertNotEquals("没有更多了", activity.list.footer())
        assertEquals(0, activity.list.count())
    }

    @Test
    fun aStatusOtherThanOneToastsAndKeepsThePage() {
        // An unknown ranking gets status 0 from topList with info "unknown ranking: nope"; the app
        // toasts and shows that info in the footer.
        val activity = open("nope")
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取数据失败" }
        assertEquals(0, activity.list.count())
        waitUntil { activity.list.footer() == "unknown ranking: nope" }
        // bookFail echoes the requested page and nothing loaded, so the counter stays at 1.
        assertEquals(1, activity.page)
    }

    @Test
    fun multiShowsTheRankingForEachPeriod() {
        // No p2 extra: the three period tabs supply it.
        val activity = start(TopShowMultiActivity::class.java,
            Intent().putExtra("topName", "收藏榜").putExtra("p1", "collect"))
        assertEquals("收藏榜", activity.view<TitleBar>(R.id.title_bar).toolbar.title)
        val tabs = activity.view<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("周榜", "月榜", "总榜"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val week = activity.fragment<TopShowMultiSubFragment>(0).list()
        waitUntil { week.count() == 5 }
        // The week collect ranking holds the same 5 books as the week list in BookTopAndListsTest,
        // in another order.
        assertEquals(listOf("第九号殖民地", "九霄问剑诀", "虚拟纪元", "星河斩月录", "长安烽火录"), week.names())

        tabs.getTabAt(2)!!.select()
        val fragment = activity.fragment<TopShowMultiSubFragment>(2)
        val total = fragment.list()
        waitUntil { total.count() == 10 }
        assertEquals(listOf("大明小吏", "第九号殖民地", "汉关风云"), total.names().take(3))
        total.scrollToEndRepeatedly()
        waitUntil { total.count() == 20 }
        settle()
        // As in the single screen: 20 rows from two pages, and 3 as the next page.
        assertEquals(3, ViewModelProvider(fragment).get(TopShowMultiSubViewModel::class.java).page)
    }

    @Test
    fun multiShowsANetworkFailureInTheFooterAndATapRetries() = failThenRetryOnATap(5) {
        // Opened without topName, since only the list's failure and retry are checked.
        val activity = start(TopShowMultiActivity::class.java, Intent().putExtra("p1", "collect"))
        activity.fragment<TopShowMultiSubFragment>(0).list()
    }
}
