/*
 * Binds the item_circle_image layout, a ConstraintLayout root holding one CoverImageView, to typed
 * fields. inflate builds the tree and passes its root to bind, which finds the cover by id and
 * throws if it is absent.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;

public final class ItemCircleImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoverImageView ivCover;

    private ItemCircleImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoverImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's root for bind; attaching happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_circle_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.iv_cover;
            CoverImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            // With a single lookup, the cover is the only view that can trigger the missing-view
            // error. A root that is not a ConstraintLayout throws ClassCastException here instead.
            return new ItemCircleImageBinding((ConstraintLayout) rootView, ivCover);
        }
        // Only reached when the cover lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
