/*
 * A DividerItemDecoration that draws dividers between the rows of a vertical list.
 */
package io.legado.app.ui.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class VerticalDivider(context: Context) : DividerItemDecoration(context, VERTICAL)
