/*
 * Gives typed access to the user book fragment layout, a LinearLayout root with a TabLayout and a
 * ViewPager. inflate hands the inflated root to bind, which finds tab_layout then vp_user and
 * builds the holder. If either is absent, it throws naming the first id it could not find.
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

import com.google.android.material.tabs.TabLayout;

import io.legado.app.R;

public final class FragmentBookUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpUser;

  private FragmentBookUserBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager vpUser) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpUser = vpUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. A true attachToParent then calls
   * addView on it, so the parent must be non-null in that case.
   */
  @NonNull
  public static FragmentBookUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookUserBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    // Two lookups run in order; if both views are absent, only tab_layout is reported.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_user;
      ViewPager vpUser = (ViewPager) rootView.findViewById(id);
      if (vpUser == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentBookUserBinding((LinearLayout) rootView, tabLayout, vpUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
