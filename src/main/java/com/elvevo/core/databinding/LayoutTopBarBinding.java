/*
 * Inflates the top bar's merge layout into a given parent and keeps typed references to its title
 * group, icon, title text, expand arrow, and action button with its icon. Unlike the other
 * bindings it has no getRoot and no overload without a parent.
 */
package com.elvevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.Views;

import com.elvevo.R;

/**
 * Views of layout_top_bar, whose root is a merge tag: the views join the parent given to inflate,
 * which holds them.
 */
public final class LayoutTopBarBinding {

    /**
     * Holds the parent passed to inflate, not a view of the layout, because a merge layout has no
     * root of its own.
     */
    @NonNull
    public final ViewGroup root;
    @NonNull
    public final LinearLayout vTitle;
    @NonNull
    public final ImageView vIcon;
    @NonNull
    public final TextView ttTitle;
    @NonNull
    public final ImageView vExpand;
    @NonNull
    public final View bttAction;
    @NonNull
    public final ImageView vActionIcon;

    public LayoutTopBarBinding(@NonNull ViewGroup root, @NonNull LinearLayout vTitle, @NonNull ImageView vIcon,
                               @NonNull TextView ttTitle, @NonNull ImageView vExpand, @NonNull View bttAction,
                               @NonNull ImageView vActionIcon) {
        this.root = root;
        this.vTitle = vTitle;
        this.vIcon = vIcon;
        this.ttTitle = ttTitle;
        this.vExpand = vExpand;
        this.bttAction = bttAction;
        this.vActionIcon = vActionIcon;
    }

    /**
     * The parent is required: it receives the views of the merge layout.
     */
    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent is ignored and true is always passed, because LayoutInflater throws
        // InflateException for a merge layout that is not attached. Each call adds another set of
        // the bar's views to parent.
        inflater.inflate(R.layout.layout_top_bar, parent, true);
        return new LayoutTopBarBinding(parent, Views.find(parent, R.id.vTitle), Views.find(parent, R.id.vIcon),
                Views.find(parent, R.id.ttTitle), Views.find(parent, R.id.vExpand), Views.find(parent, R.id.bttAction),
                Views.find(parent, R.id.vActionIcon));
    }
}
