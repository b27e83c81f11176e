package io.legado.app

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bookstore.stub.BookStoreServer
import io.legado.app.utils.TopUtils
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the bookstore stand-in on a free port of 127.0.0.1 and points the app's setting at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StoreTestBase {

    protected lateinit var server: BookStoreServer

    @Before
    fun startServer() {
        server = BookStoreServer.start(0)
        TopUtils.sex = "man"
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit()
            .putString("bookstoreUrl", server.url()).commit()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds, waiting for background work, at most 10 s. */
    protected fun waitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** The names that the list's laid-out rows show. */
    protected fun RecyclerView.names(): List<String> = (0 until childCount)
        .mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /** The footer's text (LoadMoreView), or null while it loads. */
    protected fun RecyclerView.footer(): String? =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull {
            it.findViewById<TextView>(R.id.tv_text)?.takeIf { t -> t.visibility == View.VISIBLE }
        }?.text?.toString()

    /** What a pull on the refresh layout does. */
    protected fun SwipeRefreshLayout.pull() {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    protected fun <T : View> Activity.view(id: Int): T = findViewById(id)
}
