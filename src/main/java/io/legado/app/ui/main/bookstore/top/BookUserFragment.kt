/*
 * Shows a four-tab pager of book lists, where each page is a BookUserSubFragment whose position
 * and group id both equal the tab index. initView links the TabLayout to the ViewPager and
 * installs the inner adapter. Each time the pager instantiates a page, the adapter records it in
 * fragmentMap, which refresh uses to reach the selected page.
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
import io.legado.app.databinding.FragmentBookUserBinding
import io.legado.app.lib.theme.ATH
import io.legado.app.lib.theme.accentColor
import io.legado.app.ui.main.MainViewModel
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BookUserFragment : VMBaseFragment<BookUserViewModel>(R.layout.fragment_book_user),
    TabLayout.OnTabSelectedListener {

    override val viewModel by viewModels<BookUserViewModel>()
    private val binding by viewBinding(FragmentBookUserBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    /**
     * Maps a page index to the fragment the pager currently holds; it is filled only in
     * instantiateItem, so it stays empty until the pager lays out its pages.
     */
    private val fragmentMap = HashMap<Int, Fragment>()
    private lateinit var adapter: TabFragmentPageAdapter
    private lateinit var tab: TabLayout

    companion object {
        fun newInstance(position: Int,groupId: Long): BookUserFragment {
            val fragment = BookUserFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putLong("groupId",groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This must run after initView, because tab is lateinit. selectedTabPosition is -1 when no tab
     * is selected, which the check skips, and getValue throws if the selected page has not been
     * instantiated.
     */
    fun refresh() {
        if(tab.selectedTabPosition >= 0){
            (fragmentMap.getValue(tab.selectedTabPosition) as BookUserSubFragment).refresh()
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        ATH.applyEdgeEffectColor(binding.vpUser)
        tab = binding.tabLayout
        tab.setTabIndicatorFullWidth(false)
        tab.tabMode = TabLayout.MODE_FIXED
        tab.setSelectedTabIndicatorColor(requireContext().accentColor)

        // This is linked before the adapter is assigned; TabLayout picks up the adapter change and
        // builds one tab per page from getPageTitle.
        tab.setupWithViewPager(binding.vpUser)
        adapter = TabFragmentPageAdapter(childFragmentManager)
        // With four pages and a limit of three, every page stays instantiated from any position,
        // so fragmentMap holds all four indexes after layout.
        binding.vpUser.offscreenPageLimit = 3
        binding.vpUser.adapter = adapter
    }

    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return 4
        }
        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and recreate it through instantiateItem.
            return POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            return BookUserSubFragment.newInstance(position,position.toLong())
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super returns the fragment already attached under this page's tag when one exists,
            // so the map tracks the live instance rather than a new one from getItem.
            val fragment = super.instantiateItem(container,position) as Fragment
            fragmentMap[position] = fragment
            return fragment
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return when(position){
                0 -> "最新发布"
                1 -> "本周最热"
                2 -> "做多收藏"
                3 -> "小编推荐"
                else -> "最新发布"
            }
        }

    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

}
