/*
 * Returns the hosting activity's ViewModelStore, so ViewModels created through it outlive the
 * fragment.
 */
package io.legado.app.ui.main.bookshelf.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
