/*
 * Each read compares the fragment's current view by identity with the last bound one and calls
 * bind only when they differ.
 */
package io.legado.app.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view, again whenever the view is recreated.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // requireView throws outside the fragment's view lifetime, so the property can be read
            // only while the view exists.
            val current = thisRef.requireView()
            if (view !== current) {
                binding = bind(current)
                view = current
            }
            return binding!!
        }
    }
