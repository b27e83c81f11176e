package io.legado.app

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchActivityTest : StoreTestBase() {

    private fun search(key: String) = start(SearchActivity::class.java, Intent().putExtra("key", key))

    @Test
    fun showsTheKeyAndListsWhatTheBookstoreFinds() {
        val activity = search("星河")
        assertEquals("星河", activity.view<TitleBar>(R.id.title_bar).toolbar.title)
        val progress = activity.view<View>(R.id.frag_search_refresh_progress_bar)
        val list = activity.view<RecyclerView>(R.id.frag_search_recycler_view)
        waitUntil { list.footer() == "没有更多了" }
        assertEquals(listOf("星河斩月录"), list.names())
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun nothingFoundShowsTheEmptyText() {
        val list = search("无此书").view<RecyclerView>(R.id.frag_search_recycler_view)
        waitUntil { list.footer() == "暂无内容" }
        assertEquals(0, list.count())
    }
}
