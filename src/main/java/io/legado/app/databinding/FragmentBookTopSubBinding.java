/*
 * Gives typed access to the top-list sub-page layout: a ConstraintLayout root with six radio
 * buttons, the RadioGroup rg_tab_bar, a RecyclerView and a SwipeRefreshLayout. inflate passes the
 * inflated root to bind, which resolves the nine children by id in a fixed order and hands them to
 * the private constructor. The first absent id stops the search and is reported in a
 * NullPointerException.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class FragmentBookTopSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each radio button is held as its own field. bind looks them up from the root rather than
   * through rgTabBar, so it does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Looked up last, after the list views, so a layout missing both a radio button and this group
   * reports the radio button.
   */
  @NonNull
  public final RadioGroup rgTabBar;

  private FragmentBookTopSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5, @NonNull RadioButton radioButton6,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup rgTabBar) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rgTabBar = rgTabBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is left detached and
   * without parent-derived layout params.
   */
  @NonNull
  public static FragmentBookTopSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true, and the parent must then be non-null.
   */
  @NonNull
  public static FragmentBookTopSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_top_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookTopSubBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    // For example, if radioButton4 and recycler_view were both missing, the block breaks at the
    // fourth lookup with id equal to R.id.radioButton4, and recycler_view is never searched.
    missingId: {
      id = R.id.radioButton1;
      RadioButton radioButton1 = (RadioButton) rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = (RadioButton) rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = (RadioButton) rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = (RadioButton) rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = (RadioButton) rootView.findViewById(id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioButton6;
      RadioButton radioButton6 = (RadioButton) rootView.findViewById(id);
      if (radioButton6 == null) {
        break missingId;
      }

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

      id = R.id.rg_tab_bar;
      RadioGroup rgTabBar = (RadioGroup) rootView.findViewById(id);
      if (rgTabBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found views; the root cast to ConstraintLayout can
      // still throw ClassCastException here.
      return new FragmentBookTopSubBinding((ConstraintLayout) rootView, radioButton1, radioButton2,
          radioButton3, radioButton4, radioButton5, radioButton6, recyclerView, refreshLayout,
          rgTabBar);
    }
    // getResourceName maps the stored int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
