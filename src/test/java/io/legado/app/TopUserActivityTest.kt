/*
 * Opens TopUserActivity for one book list by its numeric id and checks the header texts, the rows,
 * the search that a row tap starts, reload after recreation, and an unknown id. The server's
 * userDetail finds the list by id and returns status 0 with empty data when none matches, which
 * the screen shows as a toast and blank fields.
 */
package io.legado.app

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import io.legado.app.ui.book.user.TopUserActivity
import io.legado.app.ui.book.user.TopUserViewModel
import io.legado.app.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class TopUserActivityTest : StoreTestBase() {

    /**
     * p1 goes in as an Int extra; TopUserActivity receives the number, not a string.
     */
    private fun open(id: Int) = start(TopUserActivity::class.java, Intent().putExtra("p1", id))

    private fun TopUserActivity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun showsTheListAndItsBooks() {
        val activity = open(501)
        val list = activity.view<RecyclerView>(R.id.recycler_view)
        // 6 items for the 6 books that the header's 共 6 本书 counts.
        waitUntil { list.adapter!!.itemCount == 6 }
        assertEquals("书单详情", activity.view<TitleBar>(R.id.title_bar).toolbar.title)
        assertEquals(listOf("热血玄幻必读", "热血玄幻必读，慢慢看。", "共 6 本书", "更新时间 2026-12-01"),
            listOf(R.id.tv_name, R.id.tv_desc, R.id.tv_info, R.id.tv_time).map { activity.text(it) })
        assertEquals("龙纹古戒", list.names().first())

        list.getChildAt(0).performClick()
        assertEquals("SearchActivity" to mapOf("key" to "龙纹古戒"), activity.started())
    }

    @Test
    fun aRecreatedScreenShowsTheListOnce() {
        // The controller is kept so that recreate() can run on the same activity.
        val controller = Robolectric.buildActivity(TopUserActivity::class.java,
            Intent(appCtx, TopUserActivity::class.java).putExtra("p1", 501)).setup()
        // The ViewModel outlives recreate(), so the same instance is read before and after.
        val viewModel = ViewModelProvider(controller.get()).get(TopUserViewModel::class.java)
        waitUntil { viewModel.booksData.value != null }
        val shown = viewModel.booksData.value
        val again = controller.recreate().get()
        // Waits on identity, not equality, for the new value object that the recreated screen
        // loads.
        waitUntil { viewModel.booksData.value !== shown }
        // 6 rather than 12: the reload replaces the rows instead of adding them a second time.
        assertEquals(6, again.view<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun anUnknownListToastsAndShowsNothing() {
        // No list has id 999, so userDetail replies with status 0 and an empty
        // TopBookUserListInfo.
        val activity = open(999)
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取数据失败" }
        // The name field stays empty rather than showing the empty list's fields.
        assertEquals("", activity.text(R.id.tv_name))
        assertEquals(0, activity.view<RecyclerView>(R.id.recycler_view).childCount)
    }
}
