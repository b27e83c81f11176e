/*
 * Shows one ranked book list as a paged RecyclerView, loading pages through
 * TopShowMultiSubViewModel for the category p1 and the period p2 taken from the fragment
 * arguments. onFragmentCreated reads the arguments written by newInstance, builds the list, and
 * observes topList and errorLiveData; every page that arrives passes through upData. A reload,
 * from pull-to-refresh or from onResume seeing a changed TopUtils.sex, sets viewModel.page to 1
 * and sets needClear so the next result replaces the list. isLoading blocks further page requests
 * from scrolling or from tapping the footer until a result or an error clears it.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentTopShowMultiSubBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.lib.theme.ATH
import io.legado.app.lib.theme.accentColor
import io.legado.app.model.webBook.TopBookInfo
import io.legado.app.model.webBook.TopBookList
import io.legado.app.ui.book.explore.TopShowAdapter
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.MainViewModel
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.TopUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding

class TopShowMultiSubFragment() : VMBaseFragment<TopShowMultiSubViewModel>(R.layout.fragment_top_show_multi_sub), TopShowAdapter.CallBack {
    override val viewModel by viewModels<TopShowMultiSubViewModel>()
    private val binding by viewBinding(FragmentTopShowMultiSubBinding::bind)

    private val activityViewModel by activityViewModels<MainViewModel>()

    private lateinit var adapter: TopShowAdapter

    private lateinit var loadMoreView: LoadMoreView

    /**
     * Starts true, so scrolling cannot request a page before the first result or error arrives.
     */
    private var isLoading = true
    /**
     * Set by a reload so that the next result replaces the items rather than being appended to
     * them.
     */
    private var needClear = false

    private var radioGroup: RadioGroup? = null
    private var p2 = "week"
    private var p1 = "hot"
    companion object{
        fun newInstance(position: Int,p1:String): TopShowMultiSubFragment {
            val fragment = TopShowMultiSubFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("p1", p1)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Holds the TopUtils.sex value from the last reload; onResume reloads whenever the current
     * value differs.
     */
    private var last_show_sex =""
    override fun onResume() {
        super.onResume()
        if (last_show_sex != TopUtils.sex){
            viewModel.page = 1
            needClear = true
            isLoading = true
            viewModel.initData(p1,p2)
            last_show_sex = TopUtils.sex

        }

    }

    override fun onPause() {
        super.onPause()

    }
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val position = it.getInt("position", 0)
            p1 = it.getString("p1", "hot")
            // Maps position to the period: 1 gives "month", 2 gives "total", and any other value,
            // including a missing argument (read as 0), gives "week".
            p2 = when (position) {
                1 -> "month"
                2 -> "total"
                else -> "week"
            }

        }
        initView()
        viewModel.topList.observe(this) { data ->
            upData(data)
        }
        viewModel.errorLiveData.observe(this) {
            isLoading = false
            loadMoreView.error(it)
        }

    }

    private fun initView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.refreshLayout.setColorSchemeColors(accentColor)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, and the reload then runs the same steps as the one in
            // onResume.
            binding.refreshLayout.isRefreshing = false
            viewModel.page = 1;
            needClear = true
            isLoading = true
            viewModel.initData(p1,p2)
        }
        adapter = TopShowAdapter(requireContext(),this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        loadMoreView = LoadMoreView(requireContext())
        adapter.addFooterView {
            ViewLoadMoreBinding.bind(loadMoreView)
        }
        loadMoreView.startLoad()
        // Tapping the footer when nothing is loading resets it to hasMore and retries through
        // scrollToBottom; isLoading is set only after that call, because scrollToBottom skips the
        // request while isLoading is true.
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
                // canScrollVertically(1) is false once the end of the list is reached, and this
                // fires on each scroll event there, so scrollToBottom's isLoading check keeps it
                // to one request.
                if (!recyclerView.canScrollVertically(1)) {
                    scrollToBottom()
                }
            }
        })


    }


    private fun scrollToBottom() {
        // Requests are skipped while one is in flight; isLoading is cleared when a result arrives
        // in upData or an error arrives.
        if (loadMoreView.hasMore && !isLoading ) {
            isLoading = true
            viewModel.initData(p1,p2)

        }
    }

    private fun upData(data: TopBookList) {
        isLoading = false
        // A reload or refresh replaces the list, also with an empty page.
        if (needClear && !data.data.HasNext) {
            needClear = false
            adapter.clearItems()
        }
        // For example, a page with HasNext false that arrives while the adapter is empty shows the
        // empty text in the footer.
        if (!data.data.HasNext && adapter.isEmpty()) {
            loadMoreView.noMore(getString(R.string.empty))
        } else if (!data.data.HasNext) {
            loadMoreView.noMore()
        } else {
            // If the page's first and last books are already in the adapter, the page is treated
            // as a repeat and the footer shows no more instead of adding duplicates.
            if (needClear || !(adapter.items.contains(data.data.BookList.first())
                        && adapter.items.contains(data.data.BookList.last()))
            ) {
                if (needClear) {
                    adapter.clearItems()
                    needClear = false
                    // Clearing also resets the footer, since an earlier noMore state would
                    // otherwise stay shown above the new list.
                    loadMoreView.hasMore()
                }
                adapter.addItems(data.data.BookList)
            } else {
                loadMoreView.noMore()
            }


        }

    }
    override fun showBookInfo(book: TopBookInfo) {
        Intent(requireContext(), SearchActivity::class.java).apply {
            // Opens a search with the book's name as the query instead of a detail page.
            putExtra("key", book.Name)
        }.also {
            startActivity(it)
        }

    }
}
