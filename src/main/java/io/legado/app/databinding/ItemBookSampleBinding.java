/*
 * Binds the item_book_sample layout to typed fields: a ConstraintLayout root with a CoverImageView
 * and two TextViews. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on an already inflated row root. Either way each child is found by id, and the holder is
 * built only when all three are present.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;

public final class ItemBookSampleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoverImageView ivCover;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvName;

    private ItemBookSampleBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoverImageView ivCover,
            @NonNull TextView tvAuthor,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false so the returned view is the layout's own root,
        // which bind must receive; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_book_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSampleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            // Checks run cover, author, then name, and the first id that comes back null is the
            // one reported.
            id = R.id.iv_cover;
            CoverImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
            return new ItemBookSampleBinding((ConstraintLayout) rootView, ivCover, tvAuthor, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
