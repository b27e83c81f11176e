/*
 * Gives typed access to the views of the update-app dialog layout: a ConstraintLayout root, cancel
 * and update buttons, a message TextView and a RefreshProgressBar. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves each child by id and builds the immutable
 * holder through the private constructor, or throws naming the first missing id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final RefreshProgressBar updateProgressBar;

  private DialogUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull TextView updateMessage,
      @NonNull RefreshProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.updateMessage = updateMessage;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. Attachment is done
   * afterwards by addView, so attachToParent true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first gap, so with btn_cancel and btn_update
    // both absent only btn_cancel is reported. A view with the right id but another class fails at
    // its cast instead.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = (Button) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.updateMessage;
      TextView updateMessage = (TextView) rootView.findViewById(id);
      if (updateMessage == null) {
        break missingId;
      }

      id = R.id.update_progress_bar;
      RefreshProgressBar updateProgressBar = (RefreshProgressBar) rootView.findViewById(id);
      if (updateProgressBar == null) {
        break missingId;
      }

      return new DialogUpdateAppBinding((ConstraintLayout) rootView, btnCancel, btnUpdate,
          updateMessage, updateProgressBar);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing update
    // button yields a message ending in id/btn_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
