/*
 * Binds the fragment_search layout to typed fields: the ConstraintLayout root plus eleven
 * children, among them three RecyclerViews, three TextViews and a TitleBar. Callers either inflate
 * the layout or pass an existing root to bind. inflate always finishes in bind, so both paths
 * share the same checks. bind looks the children up one by one in a fixed order and builds the
 * holder only when every lookup succeeds; otherwise it throws, naming the first id not found.
 * Fields are final and set once in the private constructor, so an instance stays tied to the view
 * tree it was built from.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.dynamiclayout.DynamicFrameLayout;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DynamicFrameLayout fragSearchContentView;

    @NonNull
    public final FloatingActionButton fragSearchFbStop;

    @NonNull
    public final LinearLayout fragSearchLlHistory;

    @NonNull
    public final RecyclerView fragSearchRecyclerView;

    @NonNull
    public final RefreshProgressBar fragSearchRefreshProgressBar;

    @NonNull
    public final RecyclerView fragSearchRvBookshelfSearch;

    @NonNull
    public final RecyclerView fragSearchRvHistoryKey;

    @NonNull
    public final TextView fragSearchTvBookShow;

    @NonNull
    public final TextView fragSearchTvClearHistory;

    @NonNull
    public final TextView fragSearchTvHistory;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Only bind calls this, after every lookup returned non-null, which is what the NonNull marks
     * on each parameter rely on.
     */
    private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull DynamicFrameLayout fragSearchContentView,
            @NonNull FloatingActionButton fragSearchFbStop,
            @NonNull LinearLayout fragSearchLlHistory,
            @NonNull RecyclerView fragSearchRecyclerView,
            @NonNull RefreshProgressBar fragSearchRefreshProgressBar,
            @NonNull RecyclerView fragSearchRvBookshelfSearch,
            @NonNull RecyclerView fragSearchRvHistoryKey,
            @NonNull TextView fragSearchTvBookShow,
            @NonNull TextView fragSearchTvClearHistory,
            @NonNull TextView fragSearchTvHistory,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.fragSearchContentView = fragSearchContentView;
        this.fragSearchFbStop = fragSearchFbStop;
        this.fragSearchLlHistory = fragSearchLlHistory;
        this.fragSearchRecyclerView = fragSearchRecyclerView;
        this.fragSearchRefreshProgressBar = fragSearchRefreshProgressBar;
        this.fragSearchRvBookshelfSearch = fragSearchRvBookshelfSearch;
        this.fragSearchRvHistoryKey = fragSearchRvHistoryKey;
        this.fragSearchTvBookShow = fragSearchTvBookShow;
        this.fragSearchTvClearHistory = fragSearchTvClearHistory;
        this.fragSearchTvHistory = fragSearchTvHistory;
        this.titleBar = titleBar;
    }

    /**
     * Returns the same root object that bind received, so a caller attaches or detaches the very
     * tree these fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so inflate returns the
        // layout's own root rather than the parent; that root is what bind needs to search and
        // cast. The parent still supplies layout params. Passing true for attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            // Lookups run in this fixed order. If, say, both the stop button and the title bar are
            // absent, the exception names frag_search_fb_stop because its check comes first.
            id = R.id.frag_search_content_view;
            DynamicFrameLayout fragSearchContentView = rootView.findViewById(id);
            if (fragSearchContentView == null) {
                break missingId;
            }

            id = R.id.frag_search_fb_stop;
            FloatingActionButton fragSearchFbStop = rootView.findViewById(id);
            if (fragSearchFbStop == null) {
                break missingId;
            }

            id = R.id.frag_search_ll_history;
            LinearLayout fragSearchLlHistory = rootView.findViewById(id);
            if (fragSearchLlHistory == null) {
                break missingId;
            }

            id = R.id.frag_search_recycler_view;
            RecyclerView fragSearchRecyclerView = rootView.findViewById(id);
            if (fragSearchRecyclerView == null) {
                break missingId;
            }

            id = R.id.frag_search_refresh_progress_bar;
            RefreshProgressBar fragSearchRefreshProgressBar = rootView.findViewById(id);
            if (fragSearchRefreshProgressBar == null) {
                break missingId;
            }

            id = R.id.frag_search_rv_bookshelf_search;
            RecyclerView fragSearchRvBookshelfSearch = rootView.findViewById(id);
            if (fragSearchRvBookshelfSearch == null) {
                break missingId;
            }

            id = R.id.frag_search_rv_history_key;
            RecyclerView fragSearchRvHistoryKey = rootView.findViewById(id);
            if (fragSearchRvHistoryKey == null) {
                break missingId;
            }

            id = R.id.frag_search_tv_book_show;
            TextView fragSearchTvBookShow = rootView.findViewById(id);
            if (fragSearchTvBookShow == null) {
                break missingId;
            }

            id = R.id.frag_search_tv_clear_history;
            TextView fragSearchTvClearHistory = rootView.findViewById(id);
            if (fragSearchTvClearHistory == null) {
                break missingId;
            }

            id = R.id.frag_search_tv_history;
            TextView fragSearchTvHistory = rootView.findViewById(id);
            if (fragSearchTvHistory == null) {
                break missingId;
            }

            // The TitleBar is checked last, so a layout missing only this view still runs all ten
            // earlier lookups before failing.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type throws
            // ClassCastException here even though all eleven lookups passed.
            return new FragmentSearchBinding((ConstraintLayout) rootView, fragSearchContentView,
                    fragSearchFbStop, fragSearchLlHistory, fragSearchRecyclerView,
                    fragSearchRefreshProgressBar, fragSearchRvBookshelfSearch, fragSearchRvHistoryKey,
                    fragSearchTvBookShow, fragSearchTvClearHistory, fragSearchTvHistory, titleBar);
        }
        // getResourceName converts the integer id left by the break into a readable resource name
        // for the exception message, and it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
