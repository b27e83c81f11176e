package io.legado.app

import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class BookStoreTest : StoreTestBase() {

    @Test
    fun opensTheBookstoreWithItsTabsAndTheSexMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val titleBar = activity.view<TitleBar>(R.id.title_bar)
        val tabs = titleBar.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("精选", "分类", "榜单", "书单"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("男生", titleBar.toolbar.menu.findItem(R.id.menu_sex).title)
        waitUntil { activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.booklist)?.childCount ?: 0 > 0 }
    }
}
