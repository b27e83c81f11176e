/*
 * Binds ranked book entries to score rows and passes a tapped entry back through CallBack. convert
 * fills in the name, author, score and description and loads the cover. registerListener attaches
 * one click handler per holder, and that handler looks up the current item only when tapped. The
 * host supplies the CallBack that receives the book.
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

class TopShowMultiSubAdapter(context: Context, val callBack: CallBack) :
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
        binding.apply {
            // Each row gets the theme background colour at half alpha, so what lies behind shows
            // through.
            root.setBackgroundColor(
                ColorUtils.withAlpha(
                    context.backgroundColor,
                    0.5f
                )
            )
            tvName.text = item.Name
            tvAuthor.text = item.Author
            // Score is shown in its default toString form, with no extra formatting.
            tvScore.text = item.Score.toString()
            tvDesc.text = item.Desc
            // The cover URL goes through TopUtils.getImg rather than using item.Img as given.
            ivCover.load(
                TopUtils.getImg(item.Img),
                item.Name,
                item.Author
            )
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookScoreBinding) {
        holder.itemView.setOnClickListener {
            // layoutPosition is read at click time, not at registration, so a reused holder
            // reports the item it shows now. If getItem returns null, the tap does nothing.
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it)
            }
        }
    }

    interface CallBack {

        fun showBookInfo(book: TopBookInfo)
    }

}
