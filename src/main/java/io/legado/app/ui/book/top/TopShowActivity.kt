/*
 * Shows one ranking list as a paged book list: p1 and p2 come from the launching intent, each page
 * is requested through viewModel.initData and arrives via booksData in upData, and errors arrive
 * through errorLiveData. The scroll listener, the footer's click handler, pull-to-refresh and
 * upData all share the isLoading and needClear flags, so only one request runs at a time and a
 * refresh replaces the list instead of appending to it. Tapping a book opens a search for its
 * name.
 */
package io.legado.app.ui.book.top

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityTopShowBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.lib.theme.accentColor
import io.legado.app.model.webBook.TopBookInfo
import io.legado.app.model.webBook.TopBookList
import io.legado.app.ui.book.explore.TopShowAdapter
import io.legado.app.ui.book.explore.TopShowViewModel
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.ui.widget.recycler.VerticalDivider

class TopShowActivity : VMBaseActivity<ActivityTopShowBinding, TopShowViewModel>(),
    TopShowAdapter.CallBack {

    override val viewModel by viewModels<TopShowViewModel>()

    private lateinit var p1: String
    private lateinit var p2: String
    /**
     * Starts true so scroll events fired before the first response cannot start a second request;
     * upData and an error clear it.
     */
    private var isLoading = true

    /**
     * Set by pull-to-refresh so that upData empties the adapter before it shows the new first
     * page.
     */
    private var needClear = false
    private lateinit var adapter: TopShowAdapter
    private lateinit var loadMoreView: LoadMoreView

    override fun getViewBinding(): ActivityTopShowBinding {
        return ActivityTopShowBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        binding.titleBar.setTitle(intent.getStringExtra("topName"))
        p1 = intent.getStringExtra("p1") ?: "commend"
        p2 = intent.getStringExtra("p2") ?: "week"

        initRecyclerView()

        viewModel.booksData.observe(this) { upData(it) }
        viewModel.initData(p1, p2)

        viewModel.errorLiveData.observe(this) {
            isLoading = false
            loadMoreView.error(it)
        }
    }

    private fun initRecyclerView() {
        adapter = TopShowAdapter(this, this)

        binding.refreshLayout.setColorSchemeColors(accentColor)
        binding.refreshLayout.setOnRefreshListener {
            // Hides the swipe spinner at once; page goes back to 1 so initData fetches the first
            // page again, and needClear makes upData swap out the old items.
            binding.refreshLayout.isRefreshing = false
            viewModel.page = 1
            needClear = true
            isLoading = true
            viewModel.initData(p1, p2)
        }
        binding.recyclerView.addItemDecoration(VerticalDivider(this))
        binding.recyclerView.adapter = adapter
        loadMoreView = LoadMoreView(this)

        adapter.addFooterView { ViewLoadMoreBinding.bind(loadMoreView) }
        loadMoreView.startLoad()
        // Acts only while no request is running: the footer is switched back with hasMore() before
        // scrollToBottom, whose check reads loadMoreView.hasMore, so a tap after an error or the
        // end of the list retries the load.
        loadMoreView.setOnClickListener {
            if (!isLoading) {
                loadMoreView.hasMore()
                scrollToBottom()
                isLoading = true
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1)) { // 1 表示向下，无法继续滚动即已到底端
                    scrollToBottom()
                }
            }
        })
    }

    private fun scrollToBottom() {
        // Requests the next page only when the footer still expects more and no request is in
        // flight; isLoading is set before the call so further scroll events during the request are
        // ignored.
        if (loadMoreView.hasMore && !isLoading) {
            isLoading = true
            viewModel.initData(p1, p2)
        }
    }

    private fun upData(books: TopBookList) {
        isLoading = false
        // A refresh replaces the list, also with an empty page.
        if (needClear && !books.data.HasNext) {
            needClear = false
            adapter.clearItems()
        }
        // Example: a refresh that returns HasNext false has already cleared the adapter above, so
        // the adapter is empty here and the footer shows the empty message instead of the plain
        // no-more state.
        if (!books.data.HasNext && adapter.isEmpty()) {
            loadMoreView.noMore(getString(R.string.empty))
            return
        }
        if (!books.data.HasNext) {
            loadMoreView.noMore()
            return
        }

        // 用于判断当前返回的书籍是否已经载入，若已载入则显示没有更多
        if (!needClear && adapter.items.contains(books.data.BookList.first())
            && adapter.items.contains(books.data.BookList.last())
        ) {
            loadMoreView.noMore()
            return
        }
        // The clear waits until after the checks above, and the duplicate check is skipped while
        // needClear is set because the old items are about to be replaced.
        if (needClear) {
            needClear = false
            adapter.clearItems()
            loadMoreView.hasMore()
        }
        adapter.addItems(books.data.BookList)
    }


    /**
     * Opens a search with the book's Name as the "key" extra rather than a detail page.
     */
    override fun showBookInfo(book: TopBookInfo) {
        val intent = Intent(this, SearchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("key", book.Name)
        startActivity(intent)
    }

}
