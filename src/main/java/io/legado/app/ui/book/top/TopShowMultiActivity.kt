/*
 * Shows one ranking in three tabs, and each page is a TopShowMultiSubFragment built from its
 * position and the p1 extra, which defaults to "commend". The TabLayout is tied to the ViewPager,
 * which takes its pages and tab titles from the inner FragmentPagerAdapter.
 */
package io.legado.app.ui.book.top

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityTopShowMultiBinding
import io.legado.app.lib.theme.ATH
import io.legado.app.ui.book.explore.TopShowMultiViewModel
import io.legado.app.ui.main.bookstore.top.TopShowMultiSubFragment

class TopShowMultiActivity() :
    VMBaseActivity<ActivityTopShowMultiBinding, TopShowMultiViewModel>(),
    TabLayout.OnTabSelectedListener {

    override val viewModel by viewModels<TopShowMultiViewModel>()
    private lateinit var tab: TabLayout
    private lateinit var adapter: TabFragmentPageAdapter
    private lateinit var p1: String
    override fun getViewBinding(): ActivityTopShowMultiBinding {
        return ActivityTopShowMultiBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(intent.getStringExtra("topName"))
        p1 = intent.getStringExtra("p1") ?: "commend"
        initView()
    }

    private fun initView() {
        ATH.applyEdgeEffectColor(binding.vpTop)
        tab = binding.tabLayout
        tab.setTabIndicatorFullWidth(false)
        tab.tabMode = TabLayout.MODE_FIXED
        // This runs before the adapter is set, but TabLayout follows the pager's adapter changes,
        // so the tabs appear once the adapter is assigned below.
        tab.setupWithViewPager(binding.vpTop)
        adapter = TabFragmentPageAdapter(supportFragmentManager)
        // With three pages, a limit of 2 keeps every tab's fragment alive from any position.
        binding.vpTop.offscreenPageLimit = 2 // 缓存fragment的页面数量
        binding.vpTop.adapter = adapter
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves only the visible page in the resumed state.
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return TopShowMultiSubFragment.newInstance(position, p1)
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever the adapter is
         * notified, so the fragments are rebuilt.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE

        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position)
        }

        override fun getCount(): Int {
            return 3
        }

        /**
         * Titles follow the positions passed to newInstance: weekly, monthly, overall; the else
         * branch cannot be reached while getCount returns 3.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> "周榜"
                1 -> "月榜"
                2 -> "总榜"
                else -> "周榜"
            }
        }
    }
}
