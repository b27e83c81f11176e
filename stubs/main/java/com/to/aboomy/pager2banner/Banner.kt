// Stand-in for the pager2banner library's Banner (that library is not served by the registries
// reachable here): only the members the app calls. It shows the pages of an adapter in a
// ViewPager2, with the indicator over them.
package com.to.aboomy.pager2banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class Banner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewPager = ViewPager2(context)
    private var indicator: IndicatorView? = null

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.setCurrent(position)
            }
        })
    }

    fun setIndicator(indicator: IndicatorView): Banner {
        this.indicator?.let { removeView(it) }
        this.indicator = indicator
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM))
        return this
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>): Banner {
        viewPager.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                indicator?.setCount(adapter.itemCount)
            }
        })
        indicator?.setCount(adapter.itemCount)
        return this
    }
}
