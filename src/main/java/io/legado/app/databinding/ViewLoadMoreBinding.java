/*
 * Finds the load-more footer's spinner and text by id and holds them with the root they were found
 * under; inflate adds the layout's views to a parent first, and bind fails at once if either view
 * is missing.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/**
 * Binds view_load_more, a merge layout inflated into the LoadMoreView that is its root.
 */
public final class ViewLoadMoreBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar rotateLoading;

    @NonNull
    public final TextView tvText;

    private ViewLoadMoreBinding(@NonNull View rootView, @NonNull ProgressBar rotateLoading,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.rotateLoading = rotateLoading;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The views attach straight to parent, so parent is also the root that bind searches and
        // returns.
        inflater.inflate(R.layout.view_load_more, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLoadMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view's id.
        missingId: {
            id = R.id.rotate_loading;
            ProgressBar rotateLoading = rootView.findViewById(id);
            if (rotateLoading == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new ViewLoadMoreBinding(rootView, rotateLoading, tvText);
        }
        // Reached only by a break; the id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
