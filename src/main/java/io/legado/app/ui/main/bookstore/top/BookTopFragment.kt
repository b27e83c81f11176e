/*
 * Shows a ranking screen whose tab strip is tied to a ViewPager with three fixed pages, each a
 * BookTopSubFragment that gets its page position as both index and group id. `initView` runs from
 * `onFragmentCreated` and wires tabs, pager and adapter together. As pages are built, the adapter
 * records each fragment in `fragmentMap`, so `refresh()` can pass the call to whichever page is
 * selected. `refresh()` may only be called after `initView`, because `tab` is lateinit.
 */
package io.legado.app.ui.main.bookstore.top

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookTopBinding
import io.legado.app.lib.theme.ATH
import io.legado.app.lib.theme.accentColor
import io.legado.app.ui.main.MainViewModel
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BookTopFragment :
    VMBaseFragment<BookTopViewModel>(R.layout.fragment_book_top),
    TabLayout.OnTabSelectedListener {
    override val viewModel by viewModels<BookTopViewModel>()
    private val binding by viewBinding(FragmentBookTopBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    private lateinit var adapter: TabFragmentPageAdapter
    private lateinit var tab: TabLayout
    /**
     * Filled only by `instantiateItem` and keyed by page position, so it holds the fragment
     * actually attached, including one restored by the fragment manager.
     */
    private val fragmentMap = hashMapOf<Int, Fragment>()

    fun refresh() {
        // `selectedTabPosition` is -1 when no tab is selected. `getValue` throws if that page has
        // not been instantiated yet.
        if (tab.selectedTabPosition >= 0) {
            fragmentMap.getValue(tab.selectedTabPosition).let {
                (it as BookTopSubFragment).refresh()
            }
        }
    }


    private fun initView() {
        ATH.applyEdgeEffectColor(binding.vpTop)
        tab = binding.tabLayout
        tab.isTabIndicatorFullWidth = false
        tab.tabMode = TabLayout.MODE_FIXED
        tab.setSelectedTabIndicatorColor(requireContext().accentColor)
        // Tabs are built from `getPageTitle` once the adapter is assigned below, so this may run
        // before the adapter exists.
        tab.setupWithViewPager(binding.vpTop)
        val fragmentManager = childFragmentManager
        // The child fragment manager ties the pages to this fragment's lifecycle.
        adapter = TabFragmentPageAdapter(fragmentManager)
        // With three pages, a limit of 2 keeps every page alive, so all positions enter
        // `fragmentMap` soon after the first layout.
        binding.vpTop.offscreenPageLimit = 2
        binding.vpTop.adapter = adapter
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }



    override fun onTabSelected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {


    }


    private inner class TabFragmentPageAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Any position outside 0 to 2 reuses the title of page 0.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> {
                    "周榜"
                }

                1 -> {
                    "月榜"
                }

                2 -> {
                    "总榜"
                }

                else -> {
                    "周榜"
                }
            }
        }

        /**
         * Called only when no fragment is stored for this position; for example, position 1 gives
         * `newInstance(1, 1L)`.
         */
        override fun getItem(position: Int): Fragment {
            // 创建对应位置的 Fragment 实例
            return BookTopSubFragment.newInstance(position, position.toLong())
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass may return an existing fragment re-attached after recreation, so this
            // result is recorded rather than a fresh `getItem` instance.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragmentMap[position] = fragment // 存储Fragment实例到映射关系中
            return fragment
        }

        override fun getCount(): Int {
            return 3
        }

        override fun getItemPosition(`object`: Any): Int {
            // Pages are never removed or recreated on `notifyDataSetChanged`, which keeps
            // `fragmentMap` entries valid.
            return POSITION_UNCHANGED
        }

    }

    companion object {

        fun newInstance(position: Int, groupId: Long): BookTopFragment {
            val fragment = BookTopFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putLong("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
