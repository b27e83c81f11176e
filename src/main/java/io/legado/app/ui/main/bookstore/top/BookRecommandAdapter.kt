/*
 * Shows recommended top-list books as sample rows in a RecyclerView and passes a tapped row's book
 * to the screen through CallBack. The base adapter inflates rows with getViewBinding, fills them
 * with convert, and wires clicks once per holder in registerListener.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemBookSampleBinding
import io.legado.app.lib.theme.backgroundColor
import io.legado.app.model.webBook.TopBookInfoDetail
import io.legado.app.utils.ColorUtils
import io.legado.app.utils.TopUtils

class BookRecommandAdapter(context: Context, val callBack: CallBack ): RecyclerAdapter<TopBookInfoDetail, ItemBookSampleBinding>(context){

    override fun getViewBinding(parent: ViewGroup): ItemBookSampleBinding {
        return ItemBookSampleBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookSampleBinding,
        item: TopBookInfoDetail,
        payloads: MutableList<Any>
    ) {
        binding.apply {
            // Rows use the theme background at half alpha.
            root.setBackgroundColor(
                ColorUtils.withAlpha(context.backgroundColor, 0.5f)
            )
            tvName.text = item.Name
            tvAuthor.text = item.Author
            // The image value goes through TopUtils.getImg first, and name and author are passed
            // along with it.
            ivCover.load(
                TopUtils.getImg(item.Img),
                item.Name,
                item.Author
            )
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookSampleBinding) {
        holder.itemView.setOnClickListener {
            // The position is read at click time, not at bind time, so the current row is looked
            // up; when getItem returns null, no callback is made.
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it)
            }
        }
    }

    interface CallBack {
        fun showBookInfo(book:TopBookInfoDetail)
    }
}
