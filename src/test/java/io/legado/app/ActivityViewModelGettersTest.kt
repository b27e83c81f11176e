/*
 * Checks that ActivityViewModelStoreGetter and ActivityViewModelFactoryGetter, given a fragment of
 * MainActivity, lead ViewModelLazy to the same MainViewModel the activity's own provider holds.
 */
package io.legado.app

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.MainViewModel
import io.legado.app.ui.main.bookshelf.books.ActivityViewModelFactoryGetter
import io.legado.app.ui.main.bookshelf.books.ActivityViewModelStoreGetter
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityViewModelGettersTest {

    @Test
    fun aFragmentGetsTheViewModelItsActivityHolds() {
        // setup drives the activity through onResume, so MainActivity's transaction has run and
        // its BookStoreFragment is the first fragment.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first()
        val viewModel = ViewModelLazy(MainViewModel::class,
            ActivityViewModelStoreGetter(fragment), ActivityViewModelFactoryGetter(fragment)).value
        // assertSame needs the very same instance, so a model from a separate store would fail.
        assertSame(ViewModelProvider(activity).get(MainViewModel::class.java), viewModel)
    }
}
