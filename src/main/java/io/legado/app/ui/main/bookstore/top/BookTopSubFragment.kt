/*
 * Shows one period's paged book ranking in a list. The period comes from the "position" argument,
 * and the ranking comes from the six radio buttons. Every request calls viewModel.initData with
 * the checked ranking key and the period. Results arrive through topList into upData, and errors
 * arrive through errorLiveData. The shared flags isLoading and needClear link these steps:
 * restarts set the page to 1 and needClear, so the next response replaces the list, and isLoading
 * holds back paging until a response or error arrives.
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
import io.legado.app.databinding.FragmentBookTopSubBinding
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

class BookTopSubFragment : VMBaseFragment<BookTopSubViewModel>(R.layout.fragment_book_top_sub),
    RadioGroup.OnCheckedChangeListener, TopShowAdapter.CallBack {
    override val viewModel by viewModels<BookTopSubViewModel>()
    private lateinit var radioGroup: RadioGroup
    /**
     * Starts true, so neither the bottom scroll nor a footer tap sends a request before the first
     * response or error clears it.
     */
    private var isLoading = true
    private var topType = "week"
    /**
     * onResume reloads whenever TopUtils.sex differs from the value stored here after the last
     * reload.
     */
    private var lastShowSex = ""
    /**
     * Set by every restart; upData empties the adapter on the next response and resets it.
     */
    private var needClear = false
    private lateinit var adapter: TopShowAdapter
    private lateinit var loadMoreView: LoadMoreView
    private val binding by viewBinding(FragmentBookTopSubBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // A RadioGroup reports -1 when its selection is cleared, so no request goes out then.
        if (checkedId <= 0) {
            return
        }
        // Changing the ranking restarts from page 1 and replaces the list on the next response.
        viewModel.page = 1
        needClear = true
        isLoading = true
        viewModel.initData(getTab1Data(), topType)
    }

    override fun onResume() {
        super.onResume()
        // selectLastTab and refresh run before lastShowSex is updated, so each change of
        // TopUtils.sex triggers one reload.
        if (lastShowSex != TopUtils.sex) {
            selectLastTab()
            refresh()
            lastShowSex = TopUtils.sex
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun refresh() {
        needClear = true
        isLoading = true
        viewModel.page = 1
        viewModel.initData(getTab1Data(), topType)
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            topType = when (bundle.getInt("position", 0)) {
                1 -> "month"
                2 -> "total"
                else -> "week"
            }
        }

        initView()
        // The observers are registered after initView because upData and the error handler use
        // adapter and loadMoreView, which initView creates.
        viewModel.topList.observe(this) {
            upData(it)
        }
        viewModel.errorLiveData.observe(this) {
            isLoading = false
            loadMoreView.error(it)
        }
    }

    private fun initView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        radioGroup = binding.rgTabBar
        radioGroup.setOnCheckedChangeListener(this)

        binding.radioButton1.text = "最热榜"
        binding.radioButton2.text = "完结榜"
        binding.radioButton3.text = "推荐榜"
        binding.radioButton4.text = "新书榜"
        binding.radioButton5.text = "评分榜"
        binding.radioButton6.text = "收藏榜"

        binding.refreshLayout.setColorSchemeColors(accentColor)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the footer shows the loading state instead.
            binding.refreshLayout.isRefreshing = false
            viewModel.page = 1
            needClear = true
            isLoading = true
            viewModel.initData(getTab1Data(), topType)
        }


        adapter = TopShowAdapter(requireContext(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        loadMoreView = LoadMoreView(requireContext())
        adapter.addFooterView {
            ViewLoadMoreBinding.bind(loadMoreView)
        }
        loadMoreView.startLoad()
        loadMoreView.setOnClickListener {
            // A tap acts only while no request is pending, resetting the footer and then letting
            // scrollToBottom decide whether to request.
            if (!isLoading) {
                loadMoreView.hasMore()
                scrollToBottom()
                isLoading = true
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the list's end, and also when the content is
                // shorter than the view.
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
        // Both guards must pass, so repeated scroll events at the bottom send one request until
        // upData or an error clears isLoading.
        if (loadMoreView.hasMore && !isLoading) {
            isLoading = true
            viewModel.initData(getTab1Data(), topType)
        }
    }

    private fun upData(topBookList: TopBookList) {
        // Any response, even one that ends the list, and any error clear the loading flag so the
        // footer tap and the bottom scroll can request again.
        isLoading = false
        // A ranking switch or refresh replaces the list, also with an empty page.
        if (needClear && !topBookList.data.HasNext) {
            needClear = false
            adapter.clearItems()
        }
        // A page that has a next page is appended. It is skipped with noMore when, without
        // needClear, its first and last books are already listed.
        if (topBookList.data.HasNext) {
            // a page whose first and last books are already listed means nothing new came back
            if (needClear || !(adapter.items.contains(topBookList.data.BookList.first()) && adapter.items.contains(
                    topBookList.data.BookList.last()
                ))
            ) {
                // A restart that returns a page with more to come replaces the list and puts the
                // footer back into its has-more state.
                if (needClear) {
                    needClear = false
                    adapter.clearItems()
                    loadMoreView.hasMore()
                }
                adapter.addItems(topBookList.data.BookList)
            } else {
                loadMoreView.noMore()
            }
        } else {
            // When there is no next page, the footer shows the empty text only if the list holds
            // nothing.
            if (adapter.isEmpty()) {
                loadMoreView.noMore(getString(R.string.empty))
            } else {
                loadMoreView.noMore()
            }
        }
    }

    /**
     * The adapter calls this when a book is tapped; it opens a search with the book's name under
     * "key".
     */
    override fun showBookInfo(book: TopBookInfo) {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("key", book.Name)
        startActivity(intent)
    }
    @Synchronized
    private fun selectLastTab() {

    }

    /**
     * Maps the checked button to a ranking key; for example, radioButton5 gives "vote", and the
     * first button or no selection gives "hot".
     */
    private fun getTab1Data(): String {
       return when(radioGroup.checkedRadioButtonId) {
            R.id.radioButton2 -> {
                "over"
            }
            R.id.radioButton3 -> {
                "commend"
            }
            R.id.radioButton4 -> {
                "new"
            }
            R.id.radioButton5 -> {
                "vote"
            }
            R.id.radioButton6 -> {
                "collect"
            }
           else -> "hot"
        }
    }

    companion object {
        /**
         * The position stored here is read in onFragmentCreated to pick the period.
         */
        fun newInstance(position: Int, groupId: Long) = BookTopSubFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putLong("groupId", groupId)
            }
        }
    }


}
