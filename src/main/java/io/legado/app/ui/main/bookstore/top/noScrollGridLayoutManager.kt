/*
 * Turns off vertical scrolling while keeping the grid layout of spanCount columns.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that does not scroll by itself: its lists sit in a ScrollView.
 */
class noScrollGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun canScrollVertically() = false
}
