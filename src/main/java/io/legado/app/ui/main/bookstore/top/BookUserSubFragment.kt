/*
 * Shows one tab of a paged list of TopBookUserInfo entries, choosing the list type from the tab
 * position and loading pages through BookUserSubViewModel into BookUserSubAdapter with a load-more
 * footer. Refresh, pull-to-refresh and a changed TopUtils.sex reset viewModel.page to 1 and set
 * needClear, so the next result replaces the list instead of being appended. Reaching the bottom
 * or tapping the footer asks for more data only while no request is pending. isLoading is set
 * before each request and cleared by every result or error, which keeps one request in flight at a
 * time.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookUserSubBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.lib.theme.ATH
import io.legado.app.lib.theme.accentColor
import io.legado.app.model.webBook.TopBookUser
import io.legado.app.model.webBook.TopBookUserInfo
import io.legado.app.ui.book.user.TopUserActivity
import io.legado.app.ui.main.MainViewModel
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.TopUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BookUserSubFragment() :
    VMBaseFragment<BookUserSubViewModel>(R.layout.fragment_book_user_sub),
    BookUserSubAdapter.CallBack{

    companion object {
        /**
         * The position stored here is read back in onFragmentCreated to pick userType.
         */
        fun newInstance(position: Int, groupId: Long): BookUserSubFragment {
            val fragment = BookUserSubFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putLong("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Sent with every initData call; it holds "new" until onFragmentCreated maps the tab position.
     */
    private var userType: String = "new"
    /**
     * Holds the TopUtils.sex value at the last reload, so onResume reloads only when that value
     * has changed.
     */
    private var last_show_sex: String = ""
    private val binding by viewBinding(FragmentBookUserSubBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    override val viewModel by viewModels<BookUserSubViewModel>()
    private lateinit var adapter: BookUserSubAdapter
    private lateinit var loadMoreView: LoadMoreView
    /**
     * Starts true, so footer taps and bottom scrolls request nothing until the first result or
     * error arrives.
     */
    private var isLoading = true

    override fun onResume() {
        super.onResume()
        // By this point onFragmentCreated has already set userType and built the adapter that
        // refresh relies on.
        if (last_show_sex != TopUtils.sex) {
            selectLastTab()
            refresh()
            last_show_sex = TopUtils.sex
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun refresh() {
        // Tells upData to clear the adapter before adding the page that comes back.
        needClear = true
        isLoading = true
        viewModel.page = 1
        viewModel.initData(userType)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val position = arguments?.getInt("position") ?: 0
        // Positions other than 0 to 3 fall back to "new".
        userType = when (position) {
            0 -> "new"
            1 -> "hot"
            2 -> "collect"
            3 -> "commend"
            else -> "new"
        }
        initView()
        viewModel.booksData.observe(this) {
            upData(it)

        }
        viewModel.errorLiveData.observe(this) {
            // After an error, a footer tap retries through scrollToBottom.
            isLoading = false
            loadMoreView.error(it)
        }
    }

    private fun initView() = binding.run {
        ATH.applyEdgeEffectColor(recyclerView)
        refreshLayout.setColorSchemeColors(accentColor)
        refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the old items stay visible until upData clears them
            // when new data arrives.
            refreshLayout.isRefreshing = false
            viewModel.page = 1
            needClear = true
            isLoading = true
            viewModel.initData(userType)
        }
        adapter = BookUserSubAdapter(requireContext(), this@BookUserSubFragment)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        loadMoreView = LoadMoreView(requireContext())
        adapter.addFooterView { ViewLoadMoreBinding.bind(loadMoreView) }
        loadMoreView.startLoad()
        loadMoreView.setOnClickListener {
            if (!isLoading) {
                // hasMore() must run before scrollToBottom, whose guard checks
                // loadMoreView.hasMore; otherwise a footer in the error or no-more state would
                // never send a request.
                loadMoreView.hasMore()
                scrollToBottom()
                isLoading = true
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) returning false means the last row is shown, so the next
                // page is requested.
                if (!recyclerView.canScrollVertically(1)) {
                    scrollToBottom()
                }
            }

        })
    }

    private var needClear = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    private fun scrollToBottom() {
        // Repeated onScrolled calls at the bottom send only one request, because the first one
        // sets isLoading.
        if (loadMoreView.hasMore && !isLoading) {
            isLoading = true
            viewModel.initData(userType)
        }
    }

    private fun upData(list: TopBookUser) {
        // Any result (or error) ends the pending load, so the footer click and bottom scroll can
        // request the next page again.
        isLoading = false
        // An empty page with no items yet loaded shows the empty text in the footer.
        if (list.data.isEmpty()) {
            // 检查适配器中是否有数据
            if (adapter.isEmpty()) {
                loadMoreView.noMore(getString(R.string.empty))
                return
            }
        }
        if (!needClear) {
            // An empty page after loaded items means there is nothing more
            if (list.data.isEmpty()) {
                loadMoreView.noMore()
                return
            }
            // 检查第一个元素是否在适配器数据中
            val isFirstInData = adapter.items.contains(list.data.first())
            // 检查最后一个元素是否在适配器数据中
            val isLastInData = adapter.items.contains(list.data.last())
            if (isFirstInData && isLastInData) {
                loadMoreView.noMore()
                return
            }
        }
        if (needClear) {
            needClear = false
            adapter.clearItems()
            // After a clear, the footer returns to its has-more state so paging can start again.
            loadMoreView.hasMore()
        }
        adapter.addItems(list.data)
    }

    override fun showBookInfo(book: TopBookUserInfo) {
        // Passes Title as "topName" and ListId as "p1" to TopUserActivity.
        val intent = Intent(requireContext(), TopUserActivity::class.java)
        intent.putExtra("topName", book.Title)
        intent.putExtra("p1", book.ListId)
        startActivity(intent)
    }

    @Synchronized
    private fun selectLastTab() {

    }

}
