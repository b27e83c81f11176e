/*
 * Opens MainActivity against a fresh BookStoreServer and prints the server URL, the tab titles,
 * the sex menu title and each recommendation section with its book names. It uses StoreTestBase's
 * setup, waitUntil and names(), and asserts nothing, so it serves to look at what the page shows
 * rather than to check it.
 */
package io.legado.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.widget.TitleBar
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start: plays the host's part. It starts the bookstore stand-in, launches MainActivity under
 * Robolectric, lets it load and prints what the screen shows. Left out of the default test run
 * (see README.md for its command).
 */
class StartApp : StoreTestBase() {

    @Test
    fun start() {
        // The same build as startMain: setup() takes the activity through create, start and
        // resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val titleBar = activity.view<TitleBar>(R.id.title_bar)
        val tabs = titleBar.findViewById<TabLayout>(R.id.tab_layout)
        val sections = listOf(R.id.title_1, R.id.title_2, R.id.title_3, R.id.title_4)
            .map { activity.view<android.view.View>(it) }
        // Waits until each of the four sections has laid out its 6 rows, so the printout below is
        // complete.
        waitUntil { sections.all { it.findViewById<RecyclerView>(R.id.booklist).childCount == 6 } }
        // The port differs between runs, because startServer asks for port 0.
        println("bookstore at ${server.url()}")
        println("tabs: " + (0 until tabs.tabCount).joinToString(" ") { tabs.getTabAt(it)!!.text!! })
        println("menu: " + titleBar.toolbar.menu.findItem(R.id.menu_sex).title)
        sections.forEach { section ->
            val title = section.findViewById<TextView>(R.id.textView).text
            // Book names joined with the Chinese enumeration comma, one line for each section.
            println("$title: " + section.findViewById<RecyclerView>(R.id.booklist).names().joinToString("、"))
        }
    }
}
