/*
 * Inflates the subclass's view binding on the first read of binding, sets its root as the content
 * view, then calls onActivityCreated, by which time binding is ready to use.
 */
package io.legado.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    protected val binding: VB by lazy { getViewBinding() }

    protected abstract val viewModel: VM

    protected abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)
}
