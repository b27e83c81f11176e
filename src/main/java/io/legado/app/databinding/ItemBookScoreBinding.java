/*
 * Binds the item_book_score layout to typed fields: a ConstraintLayout root, a CoverImageView and
 * four TextViews. inflate creates the tree and always finishes in bind, which also serves roots
 * inflated elsewhere. bind looks up the five children in a fixed order. It either returns a fully
 * populated holder or throws an exception naming the first id it could not find.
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

public final class ItemBookScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoverImageView ivCover;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    /**
     * Private, so the only way to obtain an instance is through bind, which ensures none of these
     * arguments is null.
     */
    private ItemBookScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoverImageView ivCover,
            @NonNull TextView tvAuthor,
            @NonNull TextView tvDesc,
            @NonNull TextView tvName,
            @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns this layout's root instead of the parent.
        // The parent argument still provides layout params, and addView below needs it non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_book_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookScoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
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

            // tv_desc is checked before tv_name, so with both absent the message names tv_desc.
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            // Throws ClassCastException rather than the missing-view error if the root is not a
            // ConstraintLayout.
            return new ItemBookScoreBinding((ConstraintLayout) rootView, ivCover, tvAuthor, tvDesc,
                    tvName, tvScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
