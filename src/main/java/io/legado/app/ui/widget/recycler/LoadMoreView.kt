/*
 * Holds the footer's spinner and text, inflated into this frame, plus a hasMore flag; startLoad
 * shows the spinner, and the other state methods also set the flag.
 */
package io.legado.app.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import io.legado.app.R
import io.legado.app.databinding.ViewLoadMoreBinding

/**
 * The footer of a paged list: a spinner while loading, else a text (the end, or an error).
 */
class LoadMoreView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewLoadMoreBinding.inflate(LayoutInflater.from(context), this)

    /**
     * False after noMore or error, true again only through hasMore(); startLoad alone leaves it as
     * is.
     */
    var hasMore = true
        private set

    fun startLoad() {
        binding.tvText.isVisible = false
        binding.rotateLoading.isVisible = true
    }

    fun hasMore() {
        hasMore = true
        startLoad()
    }

    fun noMore(msg: String? = null) {
        hasMore = false
        // Without a message, the no_more string is shown.
        showText(msg ?: context.getString(R.string.no_more))
    }

    fun error(msg: String) {
        hasMore = false
        showText(msg)
    }

    private fun showText(text: String) {
        binding.rotateLoading.isVisible = false
        binding.tvText.text = text
        binding.tvText.isVisible = true
    }
}
