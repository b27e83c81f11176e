/*
 * Shows a four-tab book store: a TabLayout bound to a ViewPager whose adapter builds the
 * recommend, sort, top and user fragments and records each instance by position in fragmentMap.
 * The toolbar holds a sex toggle whose value is kept in TopUtils.sex and in a preference. Changing
 * it refreshes only the currently selected page, which is looked up through that map.
 * onFragmentCreated must find tabLayout and run initView first, because refreshPage depends on
 * both.
 */
package io.legado.app.ui.main.bookstore

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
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
import io.legado.app.databinding.FragmentBookstoreBinding
import io.legado.app.lib.theme.ATH
import io.legado.app.lib.theme.accentColor
import io.legado.app.ui.main.MainViewModel
import io.legado.app.ui.main.bookstore.top.BookRecommandFragment
import io.legado.app.ui.main.bookstore.top.BookSortFragment
import io.legado.app.ui.main.bookstore.top.BookTopFragment
import io.legado.app.ui.main.bookstore.top.BookUserFragment
import io.legado.app.utils.getPrefString
import io.legado.app.utils.putPrefString
import io.legado.app.utils.TopUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BookStoreFragment : VMBaseFragment<BookStoreViewModel>(R.layout.fragment_bookstore),
    TabLayout.OnTabSelectedListener {
    protected override val viewModel: BookStoreViewModel by viewModels()
    private val activityViewModel by activityViewModels<MainViewModel>()
    private val binding by viewBinding(FragmentBookstoreBinding::bind)
    private lateinit var tabLayout: TabLayout
    private lateinit var adapter: FragmentPagerAdapter
    private val fragmentMap = hashMapOf<Int, Fragment>()
    private var mainMenu: Menu? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        tabLayout = binding.titleBar.findViewById(R.id.tab_layout)
        setSupportToolbar(binding.titleBar.toolbar)
        initView()
    }

    fun refreshPage() {
        // selectedTabPosition is -1 when no tab is selected, so nothing is refreshed then.
        if (tabLayout.selectedTabPosition >= 0) {
            // getValue throws if the selected page has not been instantiated yet. Each cast below
            // matches the type getItem creates at the same position.
            val fragment = fragmentMap.getValue(tabLayout.selectedTabPosition)
            when (tabLayout.selectedTabPosition) {
                0 -> (fragment as BookRecommandFragment).refresh()
                1 -> (fragment as BookSortFragment).refresh()
                2 -> (fragment as BookTopFragment).refresh()
                3 -> (fragment as BookUserFragment).refresh()
            }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu) {
        menuInflater.inflate(R.menu.main_bookstore, menu)
        val item = menu.findItem(R.id.menu_sex)
        // the selected sex is stored under the pref key "man"
        val sex = getPrefString("man", "man")
        // Any stored value other than "man" falls to the lady branch, and a checked item means
        // lady.
        if (item != null) {
            if (sex == "man") {
                TopUtils.sex = "man"
                item.title = "男生"
                item.isChecked = false
            } else {
                TopUtils.sex = "lady"
                item.title = "女生"
                item.isChecked = true
            }
        }
        mainMenu = menu
    }

    override fun onCompatOptionsItemSelected(item: MenuItem) {
        super.onCompatOptionsItemSelected(item)
        when (item.itemId) {
            R.id.menu_sex -> switch_sex(item)
        }
    }

    private fun switch_sex(item: MenuItem) {
        // Flips between the two states: unchecked (man) becomes checked (lady) and the reverse.
        // TopUtils.sex is updated before the page refresh runs.
        if (!item.isChecked) {
            TopUtils.sex = "lady"
            item.title = "女生"
            item.isChecked = true
        } else {
            TopUtils.sex = "man"
            item.title = "男生"
            item.isChecked = false
        }
        refreshPage()
        // The new value is saved only after the refresh, under the same "man" key that
        // onCompatCreateOptionsMenu reads.
        putPrefString("man", TopUtils.sex)
    }

    private fun initView() {
        ATH.applyEdgeEffectColor(binding.viewPagerBookStore)

        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.setSelectedTabIndicatorColor(requireContext().accentColor)
        // Binding before the adapter exists is enough, because the tabs are filled from the
        // adapter's page titles once it is attached.
        tabLayout.setupWithViewPager(binding.viewPagerBookStore)
        adapter = TabFragmentPageAdapter(childFragmentManager)
        // With 4 pages and a limit of 3, every page stays within range of any selected one, so all
        // four fragments get created and kept in fragmentMap.
        binding.viewPagerBookStore.offscreenPageLimit = 3
        binding.viewPagerBookStore.adapter = adapter
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                1 -> "分类"
                2 -> "榜单"
                3 -> "书单"
                else -> "精选"
            }
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> BookRecommandFragment.newInstance(position, position.toLong())
                1 -> BookSortFragment.newInstance(position, position.toLong())
                2 -> BookTopFragment.newInstance(position, position.toLong())
                3 -> BookUserFragment.newInstance(position, position.toLong())
                else -> BookRecommandFragment.newInstance(position, position.toLong())
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The super call returns an existing fragment that the FragmentManager restored, or
            // else one from getItem. Recording it here keeps fragmentMap valid in both cases.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragmentMap[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return 4
        }

        override fun getItemPosition(`object`: Any): Int {
            // Pages are never removed or re-created when the data set changes.
            return POSITION_UNCHANGED
        }

    }
}
