/*
 * Wraps the item_path_filepicker layout in typed fields for its LinearLayout root, an ImageView
 * and a TextView. Callers get an instance either from inflate, which inflates and then binds, or
 * from bind on an existing root. bind fails fast with an exception if either child id is not
 * found.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class ItemPathFilepickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ItemPathFilepickerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPathFilepickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach, so the root comes back detached without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPathFilepickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return this layout's root, the view bind must
        // search and cast. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_path_filepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPathFilepickerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // Reached only after image_view was found, so a failure here always reports text_view.
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new ItemPathFilepickerBinding((LinearLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
