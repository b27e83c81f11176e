/*
 * Inflates or wraps the activity_top_show_multi layout and keeps typed references to its
 * LinearLayout root, its tab strip, its title bar and its pager. Both inflate overloads end in
 * bind. bind looks up each child by ID once and passes them to the private constructor, so every
 * instance has all three fields non-null. When a child is missing, bind throws instead of
 * returning a partial object.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class ActivityTopShowMultiBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final TitleBar titleBar;
    public final ViewPager vpTop;

    private ActivityTopShowMultiBinding(LinearLayout rootView, TabLayout tabLayout, TitleBar titleBar, ViewPager vpTop) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.vpTop = vpTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTopShowMultiBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Nothing is attached unless attachToParent is true. A null viewGroup together with
     * attachToParent true fails in addView.
     */
    public static ActivityTopShowMultiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_top_show_multi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityTopShowMultiBinding bind(View view) {
        // id is reassigned just before each lookup, in the order tab_layout, title_bar, vp_top, so
        // the exception names the first absent view. For example, with title_bar missing, vp_top
        // is never searched.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        if (tabLayout != null) {
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) view.findViewById(R.id.title_bar);
            if (titleBar != null) {
                id = R.id.vp_top;
                ViewPager vpTop = (ViewPager) view.findViewById(R.id.vp_top);
                if (vpTop != null) {
                    // The root is cast to LinearLayout without a check, so a view of another type
                    // throws ClassCastException here even when all three children were found.
                    return new ActivityTopShowMultiBinding((LinearLayout) view, tabLayout, titleBar, vpTop);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded integer ID
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
