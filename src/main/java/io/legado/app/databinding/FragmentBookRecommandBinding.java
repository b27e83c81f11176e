/*
 * Gives typed access to the views of the book recommendation fragment layout. Its root is a
 * SwipeRefreshLayout holding a banner, six cards, a radio group with five radio buttons, a scroll
 * view, an inner ConstraintLayout and four included title blocks. inflate builds the layout and
 * hands its root to bind, which looks up each child by id, wraps each title block in its own
 * TitleBookRecommandBinding and passes everything to the private constructor. A missing id makes
 * bind throw before any object is built, naming that id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.to.aboomy.pager2banner.Banner;

import io.legado.app.R;

public final class FragmentBookRecommandBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is always a SwipeRefreshLayout because bind casts the root to that
   * type before constructing.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ConstraintLayout fragmentBookRecommand;

  @NonNull
  public final RadioButton radioButtonpf;

  @NonNull
  public final RadioButton radioButtonrg;

  @NonNull
  public final RadioButton radioButtonsc;

  @NonNull
  public final RadioButton radioButtontj;

  @NonNull
  public final RadioButton radioButtonwj;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Not looked up by id: it is the root view itself, so this field and getRoot() refer to the same
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested holder for an included title block; its own views are resolved by
   * TitleBookRecommandBinding.bind on the included root, not by this class.
   */
  @NonNull
  public final TitleBookRecommandBinding title1;

  @NonNull
  public final TitleBookRecommandBinding title2;

  @NonNull
  public final TitleBookRecommandBinding title3;

  @NonNull
  public final TitleBookRecommandBinding title4;

  private FragmentBookRecommandBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Banner banner, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull CardView cardView6, @NonNull ConstraintLayout fragmentBookRecommand,
      @NonNull RadioButton radioButtonpf, @NonNull RadioButton radioButtonrg,
      @NonNull RadioButton radioButtonsc, @NonNull RadioButton radioButtontj,
      @NonNull RadioButton radioButtonwj, @NonNull RadioGroup radioGroup,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull TitleBookRecommandBinding title1, @NonNull TitleBookRecommandBinding title2,
      @NonNull TitleBookRecommandBinding title3, @NonNull TitleBookRecommandBinding title4) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.fragmentBookRecommand = fragmentBookRecommand;
    this.radioButtonpf = radioButtonpf;
    this.radioButtonrg = radioButtonrg;
    this.radioButtonsc = radioButtonsc;
    this.radioButtontj = radioButtontj;
    this.radioButtonwj = radioButtonwj;
    this.radioGroup = radioGroup;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentBookRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false, so it can only shape the root's layout
   * params. addView then attaches when asked, which requires a non-null parent.
   */
  @NonNull
  public static FragmentBookRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookRecommandBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    // Nineteen lookups run in field order. The first null ends the block with id still holding
    // that lookup's id, and later views are never searched. findViewById also matches rootView
    // itself, not only its descendants.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = (CardView) rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = (CardView) rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = (CardView) rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = (CardView) rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = (CardView) rootView.findViewById(id);
      if (cardView6 == null) {
        break missingId;
      }

      // An inner ConstraintLayout found by id, distinct from the root, which must be a
      // SwipeRefreshLayout.
      id = R.id.fragment_book_recommand;
      ConstraintLayout fragmentBookRecommand = (ConstraintLayout) rootView.findViewById(id);
      if (fragmentBookRecommand == null) {
        break missingId;
      }

      id = R.id.radioButtonpf;
      RadioButton radioButtonpf = (RadioButton) rootView.findViewById(id);
      if (radioButtonpf == null) {
        break missingId;
      }

      id = R.id.radioButtonrg;
      RadioButton radioButtonrg = (RadioButton) rootView.findViewById(id);
      if (radioButtonrg == null) {
        break missingId;
      }

      id = R.id.radioButtonsc;
      RadioButton radioButtonsc = (RadioButton) rootView.findViewById(id);
      if (radioButtonsc == null) {
        break missingId;
      }

      id = R.id.radioButtontj;
      RadioButton radioButtontj = (RadioButton) rootView.findViewById(id);
      if (radioButtontj == null) {
        break missingId;
      }

      id = R.id.radioButtonwj;
      RadioButton radioButtonwj = (RadioButton) rootView.findViewById(id);
      if (radioButtonwj == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so id is left at R.id.radioGroup. That is
      // harmless because this step cannot break out of the block. A root of another type throws
      // ClassCastException at this line, after the earlier lookups have already succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Included title blocks are fetched as plain Views and checked for null before being bound.
      // A missing include is therefore reported by its title_N id rather than failing inside the
      // nested bind.
      id = R.id.title_1;
      View title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }
      // Bound immediately, before title_2 is looked up, so any exception thrown by the nested bind
      // surfaces ahead of the checks on the later titles.
      TitleBookRecommandBinding binding_title1 = TitleBookRecommandBinding.bind(title1);

      id = R.id.title_2;
      View title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }
      TitleBookRecommandBinding binding_title2 = TitleBookRecommandBinding.bind(title2);

      id = R.id.title_3;
      View title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }
      TitleBookRecommandBinding binding_title3 = TitleBookRecommandBinding.bind(title3);

      id = R.id.title_4;
      View title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }
      TitleBookRecommandBinding binding_title4 = TitleBookRecommandBinding.bind(title4);

      // This second cast of rootView yields the same object already stored as refreshLayout, so
      // the rootView and refreshLayout fields end up identical.
      return new FragmentBookRecommandBinding((SwipeRefreshLayout) rootView, banner, cardView,
          cardView2, cardView3, cardView4, cardView5, cardView6, fragmentBookRecommand,
          radioButtonpf, radioButtonrg, radioButtonsc, radioButtontj, radioButtonwj, radioGroup,
          refreshLayout, scrollView, binding_title1, binding_title2, binding_title3, binding_title4);
    }
    // Resolves the failing id to its resource name; if title_3 were absent, the message would end
    // in id/title_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
