/*
 * Opens SearchActivity with a search key and checks the title, the rows found and the footer texts
 * against BookStoreServer's search, which matches name or author without regard to case and sorts
 * by hits, highest first. The first test waits for the progress bar to go before reading the
 * adapter's items; the second checks the empty text when nothing matches.
 */
package io.legado.app

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ui.book.explore.TopShowAdapter
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchActivityTest : StoreTestBase() {

    /**
     * start() makes the intent explicit for SearchActivity; the key goes in as the "key" extra.
     */
    private fun search(key: String) = start(SearchActivity::class.java, Intent().putExtra("key", key))

    @Test
    fun showsTheKeyAndListsWhatTheBookstoreFinds() {
        val activity = search("夜雨听竹")
        assertEquals("夜雨听竹", activity.view<TitleBar>(R.id.title_bar).toolbar.title)
        val progress = activity.view<View>(R.id.frag_search_refresh_progress_bar)
        val list = activity.view<RecyclerView>(R.id.frag_search_recycler_view)
        waitUntil { progress.visibility == View.GONE }
        // 11 rows, more than the server's page size of 10, because its search reply holds every
        // match at once.
        assertEquals(listOf("万古灵渊", "紫霄雷帝", "长安烽火录", "烟雨侠踪", "我的咖啡馆", "孤城剑客行", "副本之王",
            "九霄问剑诀", "竹影游侠", "听竹城主", "雨夜公会"), (list.adapter as TopShowAdapter).items.map { it.Name })
        // Position 11 is the footer after the 11 rows.
        list.scrollToPosition(11)
        waitUntil { list.footer() == "没有更多了" }
    }

    @Test
    fun nothingFoundShowsTheEmptyText() {
        val list = search("无此书").view<RecyclerView>(R.id.frag_search_recycler_view)
        // 暂无内容 is the footer text for a search with no rows.
        waitUntil { list.footer() == "暂无内容" }
        assertEquals(0, list.count())
    }
}
