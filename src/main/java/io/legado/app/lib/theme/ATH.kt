/*
 * Applies the app's accent color to views from code.
 */
package io.legado.app.lib.theme

import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

object ATH {

    /**
     * Tints the overscroll glow of a RecyclerView or ViewPager with the accent color.
     */
    fun applyEdgeEffectColor(view: View?) {
        // Returns at once for a null view; other view types stay unchanged.
        val color = view?.context?.accentColor ?: return
        // For a ViewPager, its declared fields mLeftEdge and mRightEdge are opened by reflection
        // and their existing effects recolored.
        when (view) {
            is RecyclerView -> view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                override fun createEdgeEffect(view: RecyclerView, direction: Int) =
                    EdgeEffect(view.context).apply { this.color = color }
            }
            is ViewPager -> listOf("mLeftEdge", "mRightEdge").forEach { name ->
                val field = ViewPager::class.java.getDeclaredField(name).apply { isAccessible = true }
                (field.get(view) as EdgeEffect).color = color
            }
        }
    }
}
