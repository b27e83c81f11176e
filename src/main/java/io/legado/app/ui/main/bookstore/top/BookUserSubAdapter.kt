/*
 * Binds TopBookUserInfo entries into item_book_user rows for a RecyclerView and reports a tap on a
 * row through CallBack.showBookInfo with that row's item.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemBookUserBinding
import io.legado.app.lib.theme.backgroundColor
import io.legado.app.model.webBook.TopBookUserInfo
import io.legado.app.utils.ColorUtils
import io.legado.app.utils.TopUtils

class BookUserSubAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<TopBookUserInfo, ItemBookUserBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemBookUserBinding {
        return ItemBookUserBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookUserBinding,
        item: TopBookUserInfo,
        payloads: MutableList<Any>
    ) {
        binding.run {
            // An alpha of 0.5f draws the theme background at half opacity, so whatever lies behind
            // the list shows through each row.
            root.setBackgroundColor(
                ColorUtils.withAlpha(
                    context.backgroundColor,
                    0.5f
                )
            )

            tvName.text = item.Title
            tvDesc.text = item.Description
            tvInfo.text = "共 ${item.BookCount} 本书"
            ivCover.load(TopUtils.getImg(item.Cover), item.ListId.toString(), item.UserName)
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookUserBinding) {
        // The listener is set once per holder and reads layoutPosition at click time, so it
        // resolves the item the row shows when tapped; a null from getItem for a stale position
        // makes the tap do nothing.
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it)
            }
        }

    }

    interface CallBack {
        fun showBookInfo(book: TopBookUserInfo)
    }

}
