/*
 * Base adapter for items followed by footer rows: subclasses inflate an item binding, fill it in
 * convert and attach listeners in registerListener, while footers are kept as factories that are
 * only created, never bound.
 */
package io.legado.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Items first, then the footers in the order they were added.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val itemList = ArrayList<ITEM>()
    private val footers = ArrayList<(parent: ViewGroup) -> ViewBinding>()

    /**
     * The live backing list, not a copy; it changes with addItems and clearItems.
     */
    val items: List<ITEM> get() = itemList

    /**
     * Null for a position outside the items, such as a footer's.
     */
    fun getItem(position: Int): ITEM? = itemList.getOrNull(position)

    fun isEmpty() = itemList.isEmpty()

    fun addItems(newItems: List<ITEM>) {
        val start = itemList.size
        itemList.addAll(newItems)
        // Into an empty list, a range insert would keep the footer in view, as if scrolled down.
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, newItems.size)
    }

    fun clearItems() {
        itemList.clear()
        notifyDataSetChanged()
    }

    fun addFooterView(footer: (parent: ViewGroup) -> ViewBinding) {
        footers.add(footer)
        // The new footer is the last row, after the items and any earlier footers.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount() = itemList.size + footers.size

    /**
     * Items share type 0 and footer i gets FOOTER + i; with 10 items and 2 footers, positions 10
     * and 11 get 1000 and 1001.
     */
    override fun getItemViewType(position: Int) =
        if (position < itemList.size) 0 else FOOTER + position - itemList.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (viewType >= FOOTER) {
            // The type minus FOOTER is the footer's index; its factory builds the row for parent.
            return ItemViewHolder(footers[viewType - FOOTER](parent))
        }
        return ItemViewHolder(getViewBinding(parent)).also {
            // Runs once per new holder, not on each bind, though the holder is later reused for
            // other positions.
            registerListener(it, it.binding as VB)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position < itemList.size) {
            convert(holder, holder.binding as VB, itemList[position], payloads)
        }
    }

    protected abstract fun getViewBinding(parent: ViewGroup): VB

    protected abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    protected abstract fun registerListener(holder: ItemViewHolder, binding: VB)

    private companion object {
        const val FOOTER = 1000
    }
}
