/*
 * Shows each TopBookInfo ranking entry as an ItemBookScoreBinding row and reports row taps to the
 * owner through CallBack. getViewBinding inflates a row, convert fills its name, author, score,
 * description and cover, and registerListener attaches a single click listener per holder.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemBookScoreBinding
import io.legado.app.lib.theme.backgroundColor
import io.legado.app.model.webBook.TopBookInfo
import io.legado.app.utils.ColorUtils
import io.legado.app.utils.TopUtils

class BookSortAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<TopBookInfo, ItemBookScoreBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemBookScoreBinding {
        return ItemBookScoreBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookScoreBinding,
        item: TopBookInfo,
        payloads: MutableList<Any>
    ) {
        binding.root.setBackgroundColor(ColorUtils.withAlpha(context.backgroundColor, 0.5f))
        binding.tvName.text = item.Name
        binding.tvAuthor.text = item.Author
        binding.tvScore.text = item.Score.toString()
        binding.tvDesc.text = item.Desc
        binding.ivCover.load(TopUtils.getImg(item.Img), item.Name, item.Author)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookScoreBinding) {
        holder.itemView.setOnClickListener {
            // The item is looked up by layoutPosition when the tap happens, so a recycled holder
            // reports the row it shows now; if getItem returns null, no callback is made.
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it)
            }
        }
    }

    interface CallBack {
        fun showBookInfo(book: TopBookInfo)
    }
}
