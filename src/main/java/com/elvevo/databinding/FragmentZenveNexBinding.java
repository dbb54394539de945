/*
 * Inflates the cash reference screen and keeps typed references to the back arrow, the reference
 * number text and the second instruction text. inflate casts the root to LinearLayout and looks up
 * the three children by id in argument order.
 */
package com.elvevo.databinding;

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
 * Views of fragment_zenvenex, the OXXO reference to pay in cash. inflate() throws
 * NullPointerException naming the first missing view.
 */
public final class FragmentZenveNexBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView bttBack;
    @NonNull
    public final TextView tvReferenceNumber;
    @NonNull
    public final TextView tvInstruction2;

    public FragmentZenveNexBinding(@NonNull LinearLayout root, @NonNull ImageView bttBack, @NonNull TextView tvReferenceNumber, @NonNull TextView tvInstruction2) {
        this.root = root;
        this.bttBack = bttBack;
        this.tvReferenceNumber = tvReferenceNumber;
        this.tvInstruction2 = tvInstruction2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent instead of the inflated root, so the
     * cast and the lookups then run on parent.
     */
    @NonNull
    public static FragmentZenveNexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_zenvenex, parent, attachToParent);
        return new FragmentZenveNexBinding((LinearLayout) view, Views.find(view, R.id.bttBack), Views.find(view, R.id.tvReferenceNumber), Views.find(view, R.id.tvInstruction2));
    }
}
