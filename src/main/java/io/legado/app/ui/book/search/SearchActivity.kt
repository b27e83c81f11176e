/*
 * Shows one search's results in a single list: onActivityCreated shows the refresh bar and the
 * footer's spinner, starts the search, and ends both when either LiveData answers, adding the
 * books or showing the failure in the footer.
 */
package io.legado.app.ui.book.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.FragmentSearchBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.model.webBook.TopBookInfo
import io.legado.app.ui.book.explore.TopShowAdapter
import io.legado.app.ui.widget.recycler.LoadMoreView

/**
 * Lists the books that the bookstore finds for the extra "key" (a book's name).
 */
class SearchActivity : VMBaseActivity<FragmentSearchBinding, SearchViewModel>(),
    TopShowAdapter.CallBack {

    override val viewModel by viewModels<SearchViewModel>()
    private lateinit var adapter: TopShowAdapter
    private lateinit var loadMoreView: LoadMoreView

    override fun getViewBinding(): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Without the extra, the empty string is searched and shown as the title.
        val key = intent.getStringExtra("key") ?: ""
        binding.titleBar.setTitle(key)
        adapter = TopShowAdapter(this, this)
        binding.fragSearchRecyclerView.adapter = adapter
        loadMoreView = LoadMoreView(this)
        // The factory ignores parent and binds the one LoadMoreView, so the footer row is that
        // view and later startLoad, noMore and error calls change it in place.
        adapter.addFooterView { ViewLoadMoreBinding.bind(loadMoreView) }
        loadMoreView.startLoad()
        binding.fragSearchRefreshProgressBar.isVisible = true
        // With this activity as owner, updates arrive only while it is started and stop once it is
        // destroyed.
        viewModel.booksData.observe(this) {
            binding.fragSearchRefreshProgressBar.isVisible = false
            adapter.addItems(it.data.BookList)
            loadMoreView.noMore(if (adapter.isEmpty()) getString(R.string.empty) else null)
        }
        viewModel.errorLiveData.observe(this) {
            binding.fragSearchRefreshProgressBar.isVisible = false
            loadMoreView.error(it)
        }
        viewModel.search(key)
    }

    /**
     * A book's own page is not part of the bookstore.
     */
    override fun showBookInfo(book: TopBookInfo) {
    }
}
