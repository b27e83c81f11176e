/*
 * Binds the dialog_change_source layout, whose LinearLayout root holds a RecyclerView, a
 * RefreshProgressBar and an AppCompat Toolbar. Both inflate overloads inflate without attaching
 * and pass the result to bind. bind resolves the three children and throws when one is absent, so
 * a returned instance always has every field set.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class DialogChangeSourceBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final RefreshProgressBar refreshProgressBar;
    private final LinearLayout rootView;
    public final Toolbar toolBar;

    /**
     * The constructor is private. bind is its only caller and passes views it has already checked
     * for null.
     */
    private DialogChangeSourceBinding(LinearLayout rootView, RecyclerView recyclerView, RefreshProgressBar refreshProgressBar, Toolbar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.toolBar = toolBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and attachToParent false, so the root
     * is returned unattached.
     */
    public static DialogChangeSourceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. A true attachToParent requires a non-null
     * viewGroup.
     */
    public static DialogChangeSourceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_change_source, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogChangeSourceBinding bind(View view) {
        // id tracks the ID being searched so the exception names the first absent view. The order
        // is recycler_view, refresh_progress_bar, tool_bar.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.refresh_progress_bar;
            RefreshProgressBar refreshProgressBar = (RefreshProgressBar) view.findViewById(R.id.refresh_progress_bar);
            if (refreshProgressBar != null) {
                id = R.id.tool_bar;
                Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
                if (toolbar != null) {
                    // view is cast to LinearLayout, so bind must be given the layout's root, not a
                    // child of it or a root of another type.
                    return new DialogChangeSourceBinding((LinearLayout) view, recyclerView, refreshProgressBar, toolbar);
                }
            }
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
