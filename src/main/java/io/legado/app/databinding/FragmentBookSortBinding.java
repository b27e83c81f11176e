/*
 * Gives typed access to the book sort fragment layout: a ConstraintLayout root with a
 * RecyclerView, a SwipeRefreshLayout and two TabLayouts. inflate produces the root and passes it
 * to bind. bind resolves the four children by id in order and constructs the holder, or throws
 * naming the first absent id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.R;

public final class FragmentBookSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id as a child, unlike layouts whose root is itself the refresh container; getRoot
   * returns the ConstraintLayout, not this.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayout2;

  private FragmentBookSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TabLayout tabLayout2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentBookSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSortBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    // The order is recycler_view, refresh_layout, tabLayout, tabLayout2; with both tab layouts
    // absent, only tabLayout appears in the message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = (TabLayout) rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all four children were found.
      return new FragmentBookSortBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          tabLayout, tabLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
