/*
 * Supplies the hosting activity's default ViewModel factory to whichever fragment calls it, so
 * fragments can share activity-scoped ViewModels.
 */
package io.legado.app.ui.main.bookshelf.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
