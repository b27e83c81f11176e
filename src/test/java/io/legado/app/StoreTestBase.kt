/*
 * Sets up and tears down each test's BookStoreServer and holds the helpers the screen tests share:
 * building activities, finding nested fragments and lists, reading the intent a tap started, and
 * reading row names, counts and footer text. Background replies only reach the views once
 * Robolectric's main looper is idled, so waitUntil and settle alternate idling the looper with
 * real sleeps. The server field is replaced when failThenRetryOnATap restarts the server, so
 * stopServer always stops the current instance. The tall w400dp-h900dp screen lets more rows lay
 * out at once for names() to read.
 */
package io.legado.app

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bookstore.stub.BookStoreServer
import io.legado.app.ui.main.MainActivity
import io.legado.app.utils.TopUtils
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the bookstore stand-in on a free port of 127.0.0.1 and points the app's setting at it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
abstract class StoreTestBase {

    /**
     * Reassigned by failThenRetryOnATap, which is why this is a var.
     */
    protected lateinit var server: BookStoreServer

    /**
     * Port 0 lets the system pick a free port. TopUtils.sex is static and some tests change it, so
     * it is reset to "man" for each test. commit() writes synchronously, so the URL is stored
     * before any activity is built.
     */
    @Before
    fun startServer() {
        server = BookStoreServer.start(0)
        TopUtils.sex = "man"
        prefs.edit().putString("bookstoreUrl", server.url()).commit()
    }

    /**
     * The app's default preferences, the same store where the sex choice lands under the key
     * "man".
     */
    @Suppress("DEPRECATION")
    protected val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(appCtx)

    /**
     * setup() drives create, start, postCreate, resume and visible, so views exist when this
     * returns.
     */
    protected fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * setClass makes the intent explicit for cls and keeps any extras already put on it.
     */
    protected fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(appCtx, cls)).setup().get()

    /** The fragment of class [T] (at pager [position] when given) anywhere in the activity. */
    protected inline fun <reified T : Fragment> FragmentActivity.fragment(position: Int? = null): T =
        all(supportFragmentManager).filterIsInstance<T>()
            .first { position == null || it.arguments?.getInt("position") == position }

    /**
     * Pre-order walk: each fragment comes before those of its child manager, so fragment() finds
     * an outer fragment before nested ones of the same class. It throws when none matches.
     */
    protected fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Every list screen tested here uses the id recycler_view for its list.
     */
    protected fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recycler_view)

    /**
     * The footer is taken to be the last laid-out child, which holds when the list is empty or
     * scrolled to its end.
     */
    protected fun RecyclerView.tapFooter() = getChildAt(childCount - 1).performClick()

    /** The activity that the last tap started, with its extras as strings. */
    protected fun Activity.started(): Pair<String, Map<String, String>> {
        // nextStartedActivity removes the intent from Robolectric's queue, so a second call gives
        // the next start. With none started, the null fails at the !! below.
        val intent = shadowOf(this).nextStartedActivity
        return intent.component!!.shortClassName.substringAfterLast('.') to
            intent.extras!!.keySet().associateWith { intent.extras!!.get(it).toString() }
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds, waiting for background work, at most 10 s. */
    protected fun waitUntil(done: () -> Boolean) {
        // Up to 1000 rounds of 10 ms looper time plus 10 ms real sleep, which gives background
        // threads time to reply. done() runs after each idle, so a result posted to the main
        // thread is counted in the same round.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** The names that the list's laid-out rows show. */
    protected fun RecyclerView.names(): List<String> = (0 until childCount)
        .mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /** How many rows the list holds, its footer left out. */
    protected fun RecyclerView.count(): Int = adapter!!.itemCount - 1

    /** The footer's text (LoadMoreView), or null while it loads. */
    protected fun RecyclerView.footer(): String? =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull {
            // The first child with a visible tv_text, which only the footer has.
            it.findViewById<TextView>(R.id.tv_text)?.takeIf { t -> t.visibility == View.VISIBLE }
        }?.text?.toString()

    /** Scrolls to the end of the list, then off it and back twice, letting no reply in between. */
    protected fun RecyclerView.scrollToEndRepeatedly() {
        // 100000 px reaches the end of any list here; the following one-pixel moves fire more
        // scroll events at the end while no looper idle lets a reply in, to check that a load in
        // flight is not started again.
        scrollBy(0, 100_000)
        repeat(2) { scrollBy(0, -1); scrollBy(0, 1) }
    }

    /** Runs the main looper for a while, so that replies still on their way arrive. */
    protected fun settle() = repeat(30) {
        // About 300 ms of looper time with no condition, used before asserting that something did
        // not happen, such as an extra page load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /**
     * With the server down, [open] shows a list whose footer shows the failure; with the server
     * back on its port, a tap on the footer loads page 1, of [rows] rows.
     */
    protected fun failThenRetryOnATap(rows: Int = 10, open: () -> RecyclerView) {
        // The port is kept so the restarted server answers at the URL already stored in the
        // preferences.
        val port = server.url().substringAfterLast(':').toInt()
        server.stop()
        val list = open()
        // Any visible footer text here is the failure, since the server is down.
        waitUntil { list.footer() != null }
        server = BookStoreServer.start(port)
        // The tap must start a new load of page 1 by itself; nothing else retries.
        list.tapFooter()
        waitUntil { list.count() == rows }
    }

    /** What a pull on the refresh layout does. */
    protected fun SwipeRefreshLayout.pull() {
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter,
        // so reflection calls onRefresh as a finished drag would. This throws NoSuchFieldException
        // if the field is renamed.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The type is only checked where the result is used, so a wrong T gives a ClassCastException
     * there.
     */
    protected fun <T : View> Activity.view(id: Int): T = findViewById(id)
}
