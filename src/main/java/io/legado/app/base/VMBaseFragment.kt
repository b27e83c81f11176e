/*
 * Inflates the fragment's view from layoutID, then calls onFragmentCreated once the view exists;
 * setSupportToolbar routes a Toolbar's menu to the two open hooks, which do nothing unless
 * overridden.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel>(layoutID: Int) : Fragment(layoutID) {

    protected abstract val viewModel: VM

    /**
     * Borrowed from the host activity; requireActivity throws when the fragment is not attached.
     */
    val menuInflater: MenuInflater get() = requireActivity().menuInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /**
     * The fragment fills the toolbar's own menu and takes its taps.
     */
    fun setSupportToolbar(toolbar: Toolbar) {
        onCompatCreateOptionsMenu(toolbar.menu)
        toolbar.setOnMenuItemClickListener { item ->
            onCompatOptionsItemSelected(item)
            // Every tap is reported as handled, whatever the hook did.
            true
        }
    }

    open fun onCompatCreateOptionsMenu(menu: Menu) {}

    open fun onCompatOptionsItemSelected(item: MenuItem) {}
}
