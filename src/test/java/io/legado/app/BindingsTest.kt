/*
 * Inflates each listed binding against the app theme and checks that its root and every public
 * field of it are non-null.
 */
package io.legado.app

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import io.legado.app.databinding.DialogChangeSourceBinding
import io.legado.app.databinding.DialogProgressbarViewBinding
import io.legado.app.databinding.DialogUpdateAppBinding
import io.legado.app.databinding.FragmentBookshelfBinding
import io.legado.app.databinding.ItemFileFilepickerBinding
import io.legado.app.databinding.ItemPathFilepickerBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bindings that no screen of the bookstore uses inflate with every view set. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun inflateWithEveryViewSet() {
        // Wrapping appCtx with AppTheme lets theme attributes in the layouts resolve while they
        // inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(appCtx, R.style.AppTheme))
        // Each entry is a binding's one-argument inflate, which inflates with no parent.
        listOf<(LayoutInflater) -> ViewBinding>(
            DialogChangeSourceBinding::inflate, DialogProgressbarViewBinding::inflate,
            DialogUpdateAppBinding::inflate, FragmentBookshelfBinding::inflate,
            ItemFileFilepickerBinding::inflate, ItemPathFilepickerBinding::inflate
        ).forEach { inflate ->
            val binding = inflate(inflater)
            assertNotNull(binding.root)
            // fields lists only public fields, inherited ones included; each failure message names
            // the null field.
            binding.javaClass.fields.forEach { assertNotNull(it.name, it.get(binding)) }
        }
    }
}
