/*
 * Binds the title_book_recommand layout to typed fields: a ConstraintLayout root with a
 * RecyclerView, an ImageView and two TextViews. inflate creates the tree and always ends in bind.
 * bind searches the root for the four ids in a fixed order and constructs the holder only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class TitleBookRecommandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView booklist;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView3;

    /**
     * Called only from bind once all four lookups are non-null, so the NonNull fields hold for
     * every instance.
     */
    private TitleBookRecommandBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView booklist,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.booklist = booklist;
        this.imageView = imageView;
        this.textView = textView;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBookRecommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBookRecommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, and the root is returned unattached for bind. It is
        // added below, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.title_book_recommand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBookRecommandBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.booklist;
            RecyclerView booklist = rootView.findViewById(id);
            if (booklist == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // textView3 is checked last, so with only it missing, all three earlier lookups still
            // run before the exception.
            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here after the
            // lookups succeed.
            return new TitleBookRecommandBinding((ConstraintLayout) rootView, booklist, imageView,
                    textView, textView3);
        }
        // getResourceName maps the id held over from the break to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
