/*
 * Binds each TopBookUserListBook to an item_book_score row showing its name, author, score,
 * description and cover. Taps are forwarded to the CallBack given at construction. RecyclerAdapter
 * uses getViewBinding to inflate rows, convert to fill them and registerListener to attach the
 * click handler.
 */
package io.legado.app.ui.book.user

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemBookScoreBinding
import io.legado.app.lib.theme.backgroundColor
import io.legado.app.model.webBook.TopBookUserListBook
import io.legado.app.utils.ColorUtils
import io.legado.app.utils.TopUtils

class TopUserAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<TopBookUserListBook, ItemBookScoreBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemBookScoreBinding {
        return ItemBookScoreBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookScoreBinding,
        item: TopBookUserListBook,
        payloads: MutableList<Any>
    ) {
        // Each row gets the theme background at half alpha.
        binding.root.setBackgroundColor(ColorUtils.withAlpha(context.backgroundColor, 0.5f))
        binding.tvName.text = item.BookName
        binding.tvAuthor.text = item.Author
        // Score is turned into text with toString before display.
        binding.tvScore.text = item.Score.toString()
        binding.tvDesc.text = item.Description
        binding.ivCover.load(TopUtils.getImg(item.BookImage),name = item.BookName, author = item.Author)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookScoreBinding) {
        holder.itemView.setOnClickListener {
            // The item is looked up from the holder's position when the tap happens, not captured
            // at bind time, so a reused holder reports its current row; a null from getItem means
            // the tap is ignored.
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it)
            }
        }
    }
    /**
     * TopUserActivity implements this to open a search for the tapped book.
     */
    interface CallBack {
        fun showBookInfo(book: TopBookUserListBook)
    }
}
