/*
 * Drives MainActivity's bookstore page against the local BookStoreServer: the title bar's tabs and
 * sex menu, the four recommendation sections and the banner, pull-to-refresh, and the screens that
 * ranking buttons, section links and book rows start. Each test builds a fresh MainActivity after
 * StoreTestBase has started a new server and reset TopUtils.sex to "man", so every test begins on
 * the 男生 data. Replies arrive on background threads and show only once the main looper runs, so
 * section content is read through waitForSections. One test sets the fragment's LiveData directly,
 * to see how partial data is laid out without the server.
 */
package io.legado.app

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.to.aboomy.pager2banner.Banner
import io.legado.app.databinding.FragmentBookRecommandBinding
import io.legado.app.databinding.TitleBookRecommandBinding
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookstore.top.BookRecommandFragment
import io.legado.app.ui.main.bookstore.top.BookRecommandViewModel
import io.legado.app.model.webBook.TopBookListPage
import androidx.lifecycle.ViewModelProvider
import io.legado.app.ui.widget.TitleBar
import io.legado.app.utils.TopUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class BookStoreTest : StoreTestBase() {

    /**
     * The four included section layouts, bound in screen order, so index 0 is the first section
     * the server's topPage sends.
     */
    private fun MainActivity.sections(): List<TitleBookRecommandBinding> =
        listOf(R.id.title_1, R.id.title_2, R.id.title_3, R.id.title_4)
            .map { TitleBookRecommandBinding.bind(view<View>(it)) }

    /**
     * Holds only when the titles match exactly and in order and every section has laid out 6 rows.
     * topPage skips any category with fewer than 6 books and stops at 4 sections, which is where
     * the counts of 4 and 6 come from.
     */
    private fun MainActivity.waitForSections(vararg titles: String) = waitUntil {
        sections().map { it.textView.text.toString() } == titles.toList()
            && sections().all { it.booklist.childCount == 6 }
    }

    /**
     * The sex toggle in the title bar's toolbar menu; its title names the sex now shown.
     */
    private val MainActivity.sexItem get() = view<TitleBar>(R.id.title_bar).toolbar.menu.findItem(R.id.menu_sex)

    @Test
    fun opensTheBookstoreWithItsTabsAndTheSexMenu() {
        val activity = startMain()
        val tabs = activity.view<TitleBar>(R.id.title_bar).findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("精选", "分类", "榜单", "书单"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // 男生 because startServer set TopUtils.sex to "man" before the activity was built.
        assertEquals("男生", activity.sexItem.title)
    }

    @Test
    fun switchingSexReloadsThePageAndANewStartRestoresTheChoice() {
        val activity = startMain()
        activity.waitForSections("玄幻", "武侠", "都市", "历史")
        // Runs the menu item's action as a tap would, which toggles man to lady.
        activity.view<TitleBar>(R.id.title_bar).toolbar.menu.performIdentifierAction(R.id.menu_sex, 0)
        assertEquals("lady", TopUtils.sex)
        assertEquals("女生", activity.sexItem.title)
        activity.waitForSections("都市", "历史", "女生", "同人")
        // The choice is stored under the preference key "man", and that stored value is what the
        // restart below reads back.
        assertEquals("lady", prefs.getString("man", null))

        // Only the stored preference still says lady now, so 女生 on the new activity shows that the
        // choice was read back from prefs rather than kept in memory.
        TopUtils.sex = "man" // a new process
        val again = startMain()
        assertEquals("女生", again.sexItem.title)
        again.waitForSections("都市", "历史", "女生", "同人")
    }

    @Test
    fun recommendationsShowTheBannersAndSectionsAndPullReloadsThem() {
        val activity = startMain()
        activity.waitForSections("玄幻", "武侠", "都市", "历史")
        assertEquals(listOf("万古灵渊", "龙纹古戒", "玄门镇岳", "紫霄雷帝", "混沌灵根", "星河斩月录"),
            activity.sections()[0].booklist.names())
        // Banner adds its ViewPager2 as child 0 in its init, so the pager is found by position.
        // Three pages means the three banners the server returns for man.
        val pager = activity.view<Banner>(R.id.banner).getChildAt(0) as ViewPager2
        waitUntil { pager.adapter?.itemCount == 3 }

        // Changed directly, with no menu tap, so the pull below is what makes the page load the
        // lady sections.
        TopUtils.sex = "lady"
        activity.fragment<BookRecommandFragment>().requireView()
            .findViewById<SwipeRefreshLayout>(R.id.refresh_layout).pull()
        activity.waitForSections("都市", "历史", "女生", "同人")
    }

    @Test
    fun aReplyWithFewerSectionsOrBooksFillsWhatItHas() {
        val activity = startMain()
        activity.waitForSections("玄幻", "武侠", "都市", "历史")
        // ViewModelProvider on the same fragment returns the ViewModel the fragment already uses,
        // so setting its LiveData updates the shown page.
        val viewModel = ViewModelProvider(activity.fragment<BookRecommandFragment>()).get(BookRecommandViewModel::class.java)
        val first = viewModel.bookListPage.value!!.data[0]
        // One category with only its first 3 books, in place of the four 6-book sections.
        viewModel.bookListPage.value = TopBookListPage(1, "ok", listOf(first.copy(Books = first.Books.take(3))))
        // Sections with no data are emptied to 0 rows and a blank title, rather than keeping what
        // they showed before.
        waitUntil { activity.sections().map { it.booklist.childCount } == listOf(3, 0, 0, 0) }
        assertEquals(listOf("玄幻", "", "", ""), activity.sections().map { it.textView.text.toString() })
    }

    @Test
    fun rankingButtonsAndMoreLinksOpenTheirRankingsAndABookOpensSearch() {
        val activity = startMain()
        val b = FragmentBookRecommandBinding.bind(activity.fragment<BookRecommandFragment>().requireView())
        val multi = "TopShowMultiActivity"
        val single = "TopShowActivity"
        // Each clickable view paired with the screen it must start, its topName and its p1
        // ranking.
        listOf(
            b.radioButtonpf to listOf(multi, "评分榜", "vote"), b.radioButtonrg to listOf(multi, "热更榜", "hot"),
            b.radioButtonsc to listOf(multi, "收藏榜", "collect"), b.radioButtontj to listOf(multi, "推荐榜", "commend"),
            b.radioButtonwj to listOf(multi, "完结榜", "over"), b.title1.textView3 to listOf(single, "热门连载", "hot"),
            b.title2.textView3 to listOf(single, "抖音热书", "collect"), b.title3.textView3 to listOf(single, "高分神作", "vote"),
            b.title4.textView3 to listOf(single, "微信热书", "collect")
        ).forEach { (view, expected) ->
            view.performClick()
            // started() takes the next intent from Robolectric's queue, so each click is checked
            // against its own intent.
            val (screen, extras) = activity.started()
            assertEquals(expected, listOf(screen, extras["topName"], extras["p1"]))
            // Every one of these links asks for the week period.
            assertEquals("week", extras["p2"])
        }

        activity.waitForSections("玄幻", "武侠", "都市", "历史")
        // Child 1 is the second book of the first section, 龙纹古戒 as listed above, and its name
        // becomes the search key.
        b.title1.booklist.getChildAt(1).performClick()
        assertEquals("SearchActivity" to mapOf("key" to "龙纹古戒"), activity.started())
    }
}
