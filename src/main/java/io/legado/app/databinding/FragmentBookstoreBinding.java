/*
 * Holds typed references to the views of the fragment_bookstore layout: a LinearLayout root, a
 * TitleBar and a ViewPager. Both inflate overloads inflate the layout and hand the root to bind.
 * bind finds each child by id and either builds the holder or throws, so an instance never exists
 * with a missing view.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class FragmentBookstoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPagerBookStore;

    private FragmentBookstoreBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar titleBar,
            @NonNull ViewPager viewPagerBookStore) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.viewPagerBookStore = viewPagerBookStore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params, and attaching is left to the next
        // step. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_bookstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookstoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPagerBookStore;
            ViewPager viewPagerBookStore = rootView.findViewById(id);
            if (viewPagerBookStore == null) {
                break missingId;
            }

            // Both lookups passed, but the cast still throws ClassCastException if the root is not
            // a LinearLayout.
            return new FragmentBookstoreBinding((LinearLayout) rootView, titleBar,
                    viewPagerBookStore);
        }
        // The id that failed becomes its full resource name for the message, so a missing title
        // bar names the title_bar entry instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
