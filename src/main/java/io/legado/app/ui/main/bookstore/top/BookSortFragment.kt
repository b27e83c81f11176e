/*
 * Shows a paged list of ranked books, filtered by two rows of tabs: a category row and a
 * sort-order row. A tab change, pull-to-refresh, or a resume after TopUtils.sex has changed resets
 * the page to 1, sets needClear and calls viewModel.initData with request codes mapped from both
 * selected tab positions. Reaching the list bottom or tapping the footer asks for more, and
 * isLoading blocks duplicate requests. Results arrive through sortList into upData, which replaces
 * or appends items and updates the load-more footer, while errors go to the footer. Selected tab
 * positions are saved in preferences and restored by selectLastTab.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookSortBinding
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
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * 分类书单fragment
 */
class BookSortFragment : VMBaseFragment<BookSortViewModel>(R.layout.fragment_book_sort),
    TabLayout.OnTabSelectedListener,
    TopShowAdapter.CallBack {

    companion object {
        /**
         * Packs position and groupId into the fragment's arguments bundle.
         */
        fun newInstance(position: Int, groupId: Long): BookSortFragment {
            val fragment = BookSortFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putLong("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var adapter: TopShowAdapter
    private lateinit var loadMoreView: LoadMoreView
    /**
     * Set whenever a fresh first page is requested; upData consumes it to drop the old items
     * before showing the new ones.
     */
    private var needClear = false
    private lateinit var tab1: TabLayout
    private lateinit var tab2: TabLayout
    override val viewModel by viewModels<BookSortViewModel>()
    /**
     * Starts true, so scroll and footer triggers stay blocked until the first response or error
     * arrives.
     */
    private var isLoading = true
    /**
     * TopUtils.sex as of the last reload; onResume compares against it to decide whether to
     * reload.
     */
    private var last_show_sex: String = ""


    override fun onTabSelected(tab: TabLayout.Tab) {

        viewModel.page = 1
        needClear = true
        isLoading = true
        // The tab's parent tells which row changed, and so which preference key stores its
        // position for selectLastTab.
        if (tab.parent == tab1) {
            putPrefInt("saveTabPositionSort1", tab.position)
        }
        if (tab.parent == tab2) {
            putPrefInt("saveTabPositionSort2", tab.position)
        }
        // Both rows' current selections are sent together, so changing one row keeps the other
        // row's filter.
        viewModel.initData(getTab1Data(), getTab2Data())
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onResume() {
        super.onResume()
        // Reloads only when TopUtils.sex changed since the last reload, so a plain return to the
        // fragment keeps the list and its scroll position.
        if (last_show_sex != TopUtils.sex) {
            // Tabs are restored first so that refresh builds its request from the saved positions.
            selectLastTab()
            refresh()
            last_show_sex = TopUtils.sex
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun refresh() {
        viewModel.page = 1
        needClear = true
        isLoading = true
        viewModel.initData(getTab1Data(), getTab2Data())
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        viewModel.sortList.observe(this, {
            upData(it)
        })
        viewModel.errorLiveData.observe(this) {
            isLoading = false
            loadMoreView.error(it)
        }


    }


    private val binding by viewBinding(FragmentBookSortBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()

    private fun initRecyclerView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)

        tab1 = binding.tabLayout
        tab2 = binding.tabLayout2

        tab1.isTabIndicatorFullWidth = false
        tab1.tabMode = TabLayout.MODE_SCROLLABLE
        tab1.setSelectedTabIndicatorColor(requireContext().accentColor)

        tab2.isTabIndicatorFullWidth = false
        tab2.tabMode = TabLayout.MODE_SCROLLABLE
        tab2.setSelectedTabIndicatorColor(requireContext().accentColor)


        // getTab1Data maps these positions to request codes, so adding or reordering tabs here
        // must also update that mapping.
        tab1.addTab(tab1.newTab().setText("玄幻"))
        tab1.addTab(tab1.newTab().setText("武侠"))
        tab1.addTab(tab1.newTab().setText("都市"))
        tab1.addTab(tab1.newTab().setText("历史"))
        tab1.addTab(tab1.newTab().setText("科幻"))
        tab1.addTab(tab1.newTab().setText("网游"))
        tab1.addTab(tab1.newTab().setText("女生"))
        tab1.addTab(tab1.newTab().setText("同人"))

        // Order must match the positions handled in getTab2Data.
        tab2.addTab(tab2.newTab().setText("最热"))
        tab2.addTab(tab2.newTab().setText("最新"))
        tab2.addTab(tab2.newTab().setText("评分"))
        tab2.addTab(tab2.newTab().setText("完结"))

        binding.refreshLayout.setColorSchemeColors(accentColor)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, and the reload then runs like a tab change.
            binding.refreshLayout.isRefreshing = false
            viewModel.page = 1
            needClear = true
            isLoading = true
            viewModel.initData(getTab1Data(), getTab2Data())
        }

        adapter = TopShowAdapter(requireContext(), this)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        loadMoreView = LoadMoreView(requireContext())
        adapter.addFooterView {
            ViewLoadMoreBinding.bind(loadMoreView)
        }


        loadMoreView.startLoad()
        // A footer tap retries after an error or a finished list. hasMore() re-enables the footer,
        // so scrollToBottom's check can pass.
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
                // canScrollVertically(1) is false once the list cannot move further down. This
                // fires repeatedly at the bottom, and isLoading keeps it to one request at a time.
                if (!recyclerView.canScrollVertically(1)) {
                    scrollToBottom()
                }
            }
        })


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    private fun scrollToBottom() {
        adapter.let {
            // Requests more only when the footer still reports more pages and no request is in
            // flight.
            if (loadMoreView.hasMore && !isLoading) {
                isLoading = true
                viewModel.initData(getTab1Data(), getTab2Data())
            }
        }
    }

    private fun upData(sortList: TopBookList) {
        // Cleared on every response (and error) so scrolling or a footer tap can ask for the next
        // page.
        isLoading = false
        // A tab switch or refresh replaces the list, also with an empty page.
        if (needClear && !sortList.data.HasNext) {
            needClear = false
            adapter.clearItems()
        }
        // Four outcomes follow. With no next page and an empty list, the footer shows the empty
        // text. With no next page otherwise, it shows no more. With a next page, the items are
        // added when needClear is set or the page's first or last book is not already listed. If
        // both are already present, the page counts as a repeat and ends loading.
        if (!sortList.data.HasNext && adapter.isEmpty()) {
            loadMoreView.noMore(getString(R.string.empty))
            return
        } else if (!sortList.data.HasNext) {
            loadMoreView.noMore()
        } else if (needClear || (!adapter.items.contains(sortList.data.BookList.first()) || !adapter.items.contains(
                sortList.data.BookList.last()
            ))
        ) {
            // A fresh request that has more pages replaces the old list here and resets the footer
            // to allow loading more.
            if (needClear) {
                needClear = false
                adapter.clearItems()
                loadMoreView.hasMore()
            }
            adapter.addItems(sortList.data.BookList)
        } else {
            loadMoreView.noMore()
        }

    }

    /**
     * Tapping a book opens SearchActivity with the book's Name in the "key" extra.
     */
    override fun showBookInfo(book: TopBookInfo) {
        startActivity(Intent(requireContext(), SearchActivity::class.java).apply {
            putExtra("key", book.Name)
        })
    }

    /**
     * The listener is detached while selecting, so that restoring positions does not trigger
     * onTabSelected, which would rewrite the preferences and start its own request.
     */
    @Synchronized
    private fun selectLastTab() {
        tab1.removeOnTabSelectedListener(this@BookSortFragment)
        tab1.getTabAt(
            getPrefInt("saveTabPositionSort1", 0)
        )?.select()
        tab1.addOnTabSelectedListener(this@BookSortFragment)

        tab2.removeOnTabSelectedListener(this@BookSortFragment)
        tab2.getTabAt(
            getPrefInt("saveTabPositionSort2", 0)
        )?.select()
        tab2.addOnTabSelectedListener(this@BookSortFragment)
    }

    private fun getTab1Data(): String {
        // selectedTabPosition is -1 when nothing is selected, and that case falls to else. For
        // example, position 7 yields "66" and -1 yields "1".
        return when (tab1.selectedTabPosition) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            3 -> "4"

            4 -> "5"
            5 -> "6"
            6 -> "7"
            7 -> "66"
            else -> "1"
        }
    }

    private fun getTab2Data(): String {
        // Unknown positions, including -1, fall back to "hot".
        return when (tab2.selectedTabPosition) {
            0 -> "hot"
            1 -> "new"
            2 -> "vote"
            3 -> "over"
            else -> "hot"
        }
    }


}
