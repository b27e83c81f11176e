/*
 * Runs a bookstore recommendation screen: a banner carousel, five ranking shortcut buttons and
 * four three-column book sections, all filled from the fragment's view model. onFragmentCreated
 * builds the views and adapters first, then observes bookListPage and bookBanner, whose updates
 * flow into upData and upDataBanner. A reload is asked of the view model by pull-to-refresh, by
 * refresh(), or by onResume when TopUtils.sex differs from the value seen at the last reload
 * there. Taps start TopShowActivity or TopShowMultiActivity with a display name and two
 * parameters, or SearchActivity with a book's name.
 */
package io.legado.app.ui.main.bookstore.top

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.to.aboomy.pager2banner.IndicatorView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookRecommandBinding
import io.legado.app.lib.theme.accentColor
import io.legado.app.lib.theme.backgroundColor
import io.legado.app.model.webBook.TopBanner
import io.legado.app.model.webBook.TopBookInfoDetail
import io.legado.app.model.webBook.TopBookListPage
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.top.TopShowActivity
import io.legado.app.ui.book.top.TopShowMultiActivity
import io.legado.app.ui.main.MainViewModel
import io.legado.app.utils.ColorUtils
import io.legado.app.utils.RadioBTNUtils
import io.legado.app.utils.TopUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BookRecommandFragment() :
    VMBaseFragment<BookRecommandViewModel>(R.layout.fragment_book_recommand), BookRecommandAdapter.CallBack {

    private val binding by viewBinding(FragmentBookRecommandBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to this fragment, so the loaded lists live as long as the fragment, not the activity.
     */
    override val viewModel by viewModels<BookRecommandViewModel>()

    /**
     * Holds the TopUtils.sex value in effect at the last reload made by onResume; only a mismatch
     * triggers another initData.
     */
    private var last_show_sex = ""

    fun refresh() {
        viewModel.initData()
    }

    override fun onResume() {
        super.onResume()
        // Coming back after the setting was changed elsewhere reloads the lists; an unchanged
        // value skips the request.
        if (last_show_sex != TopUtils.sex) {
            viewModel.initData()
            last_show_sex = TopUtils.sex
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the adapters are lateinit and assigned in these two calls, and upData and
        // upDataBanner use them, so the observers must be registered afterwards.
        initRecyclerView()
        initBanner()
        // Observers are bound to the view's lifecycle, so updates are delivered only while it is
        // at least started, and they go with the view.
        viewModel.bookListPage.observe(viewLifecycleOwner) {
            upData(it)
        }
        viewModel.bookBanner.observe(viewLifecycleOwner) {
            upDataBanner(it)
        }
    }

    private fun initBanner() {
        adapterImg = ImageAdapter()
        binding.banner.setIndicator(
            IndicatorView(requireContext())
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE)
        ).setAdapter(adapterImg)
    }

    /**
     * Puts the name and both parameters in as extras under the keys topName, p1 and p2;
     * showMultiActivity uses the same keys for its activity.
     */
    private fun showActivity(name: String, p1: String, p2: String) {
        val intent = Intent(requireContext(), TopShowActivity::class.java)
        intent.putExtra("topName", name)
        intent.putExtra("p1", p1)
        intent.putExtra("p2", p2)
        startActivity(intent)
    }

    private fun showMultiActivity(name: String, p1: String, p2: String) {
        val intent = Intent(requireContext(), TopShowMultiActivity::class.java)
        intent.putExtra("topName", name)
        intent.putExtra("p1", p1)
        intent.putExtra("p2", p2)
        startActivity(intent)
    }

    /**
     * Assigned in initRecyclerView; touching them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter1: BookRecommandAdapter
    private lateinit var adapter2: BookRecommandAdapter
    private lateinit var adapter3: BookRecommandAdapter
    private lateinit var adapter4: BookRecommandAdapter
    private lateinit var adapterImg: ImageAdapter

    private fun initRecyclerView() {
        binding.refreshLayout.setColorSchemeColors(accentColor)
        // Cards get decreasing opacity of the theme background, 0.5 for the first down to fully
        // transparent for the last two.
        binding.cardView.setCardBackgroundColor(ColorUtils.withAlpha(requireContext().backgroundColor, 0.5f))
        binding.cardView2.setCardBackgroundColor(ColorUtils.withAlpha(requireContext().backgroundColor, 0.2f))
        binding.cardView3.setCardBackgroundColor(ColorUtils.withAlpha(requireContext().backgroundColor, 0.2f))
        binding.cardView4.setCardBackgroundColor(ColorUtils.withAlpha(requireContext().backgroundColor, 0.0f))
        binding.cardView5.setCardBackgroundColor(ColorUtils.withAlpha(requireContext().backgroundColor, 0.0f))
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, so it does not wait for the new data; refresh only
            // asks the view model to reload.
            binding.refreshLayout.isRefreshing = false
            refresh()
        }
        // Drawables are listed in the same order as the buttons passed below: pf, rg, sc, tj and
        // wj.
        val ids = intArrayOf(
            R.drawable.radio_btn_pf,
            R.drawable.radio_btn_rg,
            R.drawable.radio_btn_sc,
            R.drawable.radio_btn_tj,
            R.drawable.radio_btn_wj
        )
        RadioBTNUtils.setRadioButtonImg(
            requireContext(), ids, 128, binding.radioButtonpf,
            binding.radioButtonrg, binding.radioButtonsc, binding.radioButtontj, binding.radioButtonwj
        )
        // Every shortcut opens the multi-list activity with a ranking key and the period "week".
        binding.radioButtontj.setOnClickListener {
            showMultiActivity("推荐榜", "commend", "week")
        }
        binding.radioButtonsc.setOnClickListener {
            showMultiActivity("收藏榜", "collect", "week")
        }
        binding.radioButtonpf.setOnClickListener {
            showMultiActivity("评分榜", "vote", "week")
        }
        binding.radioButtonwj.setOnClickListener {
            showMultiActivity("完结榜", "over", "week")
        }
        binding.radioButtonrg.setOnClickListener {
            showMultiActivity("热更榜", "hot", "week")
        }
        adapter1 = BookRecommandAdapter(requireContext(), this)
        binding.title1.textView3.setOnClickListener {
            showActivity("热门连载", "hot", "week")
        }
        binding.title1.booklist.apply {
            layoutManager = noScrollGridLayoutManager(requireContext(), 3)
            adapter = adapter1
        }

        adapter2 = BookRecommandAdapter(requireContext(), this)
        binding.title2.textView3.setOnClickListener {
            // Same parameters as the fourth section ("collect", "week"), so both open the same
            // ranking under different titles.
            showActivity("抖音热书", "collect", "week")
        }
        binding.title2.booklist.apply {
            layoutManager = noScrollGridLayoutManager(requireContext(), 3)
            adapter = adapter2
        }

        adapter3 = BookRecommandAdapter(requireContext(), this)
        binding.title3.textView3.setOnClickListener {
            showActivity("高分神作", "vote", "week")
        }
        binding.title3.booklist.apply {
            layoutManager = noScrollGridLayoutManager(requireContext(), 3)
            adapter = adapter3
        }

        adapter4 = BookRecommandAdapter(requireContext(), this)
        binding.title4.textView3.setOnClickListener {
            showActivity("微信热书", "collect", "week")
        }
        binding.title4.booklist.apply {
            layoutManager = noScrollGridLayoutManager(requireContext(), 3)
            adapter = adapter4
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Shows the first four groups in data, each with its first six books; a missing group leaves
     * its section empty. Six books fill two rows of the three-column grid.
     */
    private fun upData(it: TopBookListPage) {
        // A missing group gives null, which leaves the title blank.
        binding.title1.textView.text = it.data.getOrNull(0)?.Category
        binding.title2.textView.text = it.data.getOrNull(1)?.Category
        binding.title3.textView.text = it.data.getOrNull(2)?.Category
        binding.title4.textView.text = it.data.getOrNull(3)?.Category

        // Clearing before adding replaces each section's contents, so repeated updates do not pile
        // up books.
        adapter1.clearItems()
        adapter1.addItems(it.data.getOrNull(0)?.Books.orEmpty().take(6))
        adapter2.clearItems()
        adapter2.addItems(it.data.getOrNull(1)?.Books.orEmpty().take(6))
        adapter3.clearItems()
        adapter3.addItems(it.data.getOrNull(2)?.Books.orEmpty().take(6))
        adapter4.clearItems()
        adapter4.addItems(it.data.getOrNull(3)?.Books.orEmpty().take(6))
        // The refresh layout is only ever switched to visible here, so it appears once the first
        // list has arrived.
        if (binding.refreshLayout.visibility == View.INVISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    private fun upDataBanner(it: TopBanner) {
        // The whole banner list is swapped for the new one on each update.
        adapterImg.list = it.data
    }

    /**
     * Called back by the section adapters when a book is chosen; it starts a search for the book's
     * name rather than opening a detail page.
     */
    override fun showBookInfo(book: TopBookInfoDetail) {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("key", book.Name)
        startActivity(intent)
    }

    companion object {
        /**
         * Stores position and groupId in the arguments bundle under those two keys.
         */
        fun newInstance(position: Int, groupId: Long): BookRecommandFragment {
            val fragment = BookRecommandFragment()
            val bundle = Bundle().apply {
                putInt("position", position)
                putLong("groupId", groupId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
