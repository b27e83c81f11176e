/*
 * Binds the dialog_progressbar_view layout: a ConstraintLayout root with an ATEProgressBar, an
 * AppCompatTextView and an AccentTextView footer. Inflation never attaches on its own and always
 * ends in bind. bind returns an instance only when all three children are found, and otherwise it
 * throws with the missing ID's name.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ATEProgressBar;
import io.legado.app.ui.widget.text.AccentTextView;

public final class DialogProgressbarViewBinding implements ViewBinding {
    public final ATEProgressBar ckProgress;
    public final AppCompatTextView ckProgressText;
    private final ConstraintLayout rootView;
    public final AccentTextView tvFooterLeft;

    /**
     * Only bind calls this, after checking all three views for null, so the public fields are
     * never null.
     */
    private DialogProgressbarViewBinding(ConstraintLayout rootView, ATEProgressBar ckProgress, AppCompatTextView ckProgressText, AccentTextView tvFooterLeft) {
        this.rootView = rootView;
        this.ckProgress = ckProgress;
        this.ckProgressText = ckProgressText;
        this.tvFooterLeft = tvFooterLeft;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    public static DialogProgressbarViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. Attachment happens just when attachToParent is true,
     * and then viewGroup must be non-null.
     */
    public static DialogProgressbarViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_progressbar_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogProgressbarViewBinding bind(View view) {
        // The lookup order is ck_progress, ck_progress_text, tv_footer_left. id holds the ID under
        // test, so the error names the first one absent.
        int id = R.id.ck_progress;
        ATEProgressBar ckProgress = (ATEProgressBar) view.findViewById(R.id.ck_progress);
        if (ckProgress != null) {
            id = R.id.ck_progress_text;
            AppCompatTextView ckProgressText = (AppCompatTextView) view.findViewById(R.id.ck_progress_text);
            if (ckProgressText != null) {
                id = R.id.tv_footer_left;
                AccentTextView tvFooterLeft = (AccentTextView) view.findViewById(R.id.tv_footer_left);
                if (tvFooterLeft != null) {
                    // The cast to ConstraintLayout requires the layout's root view, and a root of
                    // another type throws ClassCastException.
                    return new DialogProgressbarViewBinding((ConstraintLayout) view, ckProgress, ckProgressText, tvFooterLeft);
                }
            }
        }
        // getResourceName turns the integer in id into its package:type/entry name, which becomes
        // part of the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
