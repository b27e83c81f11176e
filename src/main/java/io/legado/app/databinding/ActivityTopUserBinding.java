/*
 * Binds the activity_top_user layout: a ConstraintLayout root holding two cards, a
 * DynamicFrameLayout, a cover image, a RecyclerView, a title bar and four text views. inflate
 * always inflates without attaching and then goes through bind, so both entry points share one
 * validation path. bind resolves all ten children under the given root and builds the object only
 * when every lookup succeeds, which lets callers use the public fields without null checks. The
 * root reference is private and is exposed only through getRoot, as ViewBinding requires.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.dynamiclayout.DynamicFrameLayout;
import io.legado.app.ui.widget.image.CoverImageView;

public final class ActivityTopUserBinding implements ViewBinding {
    /**
     * The public fields are final and are assigned once in the constructor, always with the
     * non-null views found by bind.
     */
    public final CardView cardView;
    public final CardView cardView2;
    public final DynamicFrameLayout contentView;
    public final CoverImageView ivCover;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;
    public final TextView tvDesc;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvTime;

    /**
     * The constructor is private, so bind is the only way to build an instance. The argument order
     * must match the call in bind, because several arguments share the TextView type and a swapped
     * pair would still compile.
     */
    private ActivityTopUserBinding(ConstraintLayout rootView, CardView cardView, CardView cardView2, DynamicFrameLayout contentView, CoverImageView ivCover, RecyclerView recyclerView, TitleBar titleBar, TextView tvDesc, TextView tvInfo, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.contentView = contentView;
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvDesc = tvDesc;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the inflater has no parent to build
     * layout params from.
     */
    public static ActivityTopUserBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call, so this method alone decides attachment.
     * The parent must be non-null when attachToParent is true.
     */
    public static ActivityTopUserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_top_user, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityTopUserBinding bind(View view) {
        // Views are checked in a fixed chain: cardView, cardView2, content_view, iv_cover,
        // recycler_view, title_bar, tv_desc, tv_info, tv_name, tv_time. id records the current ID
        // so a failure names it. If both iv_cover and tv_time were absent, only iv_cover would be
        // reported.
        int id = R.id.cardView;
        // findViewById searches the whole subtree below view, so these children need not be direct
        // children of the root.
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        if (cardView != null) {
            id = R.id.cardView2;
            CardView cardView2 = (CardView) view.findViewById(R.id.cardView2);
            if (cardView2 != null) {
                id = R.id.content_view;
                DynamicFrameLayout contentView = (DynamicFrameLayout) view.findViewById(R.id.content_view);
                if (contentView != null) {
                    id = R.id.iv_cover;
                    CoverImageView ivCover = (CoverImageView) view.findViewById(R.id.iv_cover);
                    if (ivCover != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.title_bar;
                            TitleBar titleBar = (TitleBar) view.findViewById(R.id.title_bar);
                            if (titleBar != null) {
                                id = R.id.tv_desc;
                                TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                                if (tvDesc != null) {
                                    id = R.id.tv_info;
                                    TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
                                    if (tvInfo != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                        if (tvName != null) {
                                            id = R.id.tv_time;
                                            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                                            if (tvTime != null) {
                                                // The cast to ConstraintLayout assumes view is the
                                                // layout's root. Passing a different root type
                                                // throws ClassCastException even if all ten children
                                                // were found.
                                                return new ActivityTopUserBinding((ConstraintLayout) view, cardView, cardView2, contentView, ivCover, recyclerView, titleBar, tvDesc, tvInfo, tvName, tvTime);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after some lookup returned null, and id then holds that lookup's ID. For
        // example, it is R.id.tv_info when tv_desc was found but tv_info was not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
