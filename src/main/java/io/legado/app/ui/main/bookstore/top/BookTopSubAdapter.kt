/*
 * Binds TopBookInfo entries into score rows, filling name, author, score, description and a cover
 * resolved through `TopUtils.getImg`. Row clicks are reported to the owner through
 * `CallBack.showBookInfo`.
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

class BookTopSubAdapter(context: Context, val callBack: CallBack) :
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
        binding.run {
            // Each row gets the theme background at half opacity.
            root.setBackgroundColor(
                ColorUtils.withAlpha(context.backgroundColor, 0.5f)
            )
            tvName.text = item.Name
            tvAuthor.text = item.Author
            tvScore.text = item.Score.toString()
            tvDesc.text = item.Desc
            ivCover.load(TopUtils.getImg(item.Img), item.Name, item.Author)
        }

    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookScoreBinding) {
        // The listener is set once per holder and looks the item up at click time through
        // `layoutPosition`, so recycled rows report their current item; a null lookup does
        // nothing.
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it)
            }
        }
    }

    interface CallBack {
        fun showBookInfo(book: TopBookInfo)
    }

}
