/*
 * Binds ranked book entries to score-card rows and hands row taps to a host callback.
 * getViewBinding inflates each row, convert fills in the name, author, score, description and
 * cover of the bound item, and registerListener gives each holder one click handler that looks its
 * item up at click time.
 */
package io.legado.app.ui.book.explore

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemBookScoreBinding
import io.legado.app.lib.theme.backgroundColor
import io.legado.app.model.webBook.TopBookInfo
import io.legado.app.utils.ColorUtils
import io.legado.app.utils.TopUtils

class TopShowAdapter(context: Context, val callBack: CallBack) :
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
            // Each row gets the theme background color at half alpha, so rows are
            // semi-transparent.
            root.setBackgroundColor(ColorUtils.withAlpha(context.backgroundColor, 0.5f))
            tvName.text = item.Name
            tvAuthor.text = item.Author
            tvScore.text = item.Score.toString()
            tvDesc.text = item.Desc
            ivCover.load(TopUtils.getImg(item.Img), item.Name, item.Author)
        }
    }


    override fun registerListener(holder: ItemViewHolder, binding: ItemBookScoreBinding) {
        binding.apply {

            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not when the listener is set,
                // because holders are reused; a null item means the click does nothing.
                getItem(holder.layoutPosition)?.let {
                    callBack.showBookInfo(it)
                }
            }
        }
    }

    /**
     * The adapter calls this only from row clicks, passing the tapped entry.
     */
    interface CallBack {

        fun showBookInfo(book: TopBookInfo);

    }

}
