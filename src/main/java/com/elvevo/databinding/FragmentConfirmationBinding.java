/*
 * Inflates the order confirmation screen and keeps typed references to four label and value pairs,
 * for order number, payment method, date and price. It also keeps the continue button and a loader
 * with its own label. inflate casts the root to FrameLayout and resolves the eleven children by id
 * in argument order, and is the only factory.
 */
package com.elvevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_confirmation, the order confirmation. inflate() throws NullPointerException
 * naming the first missing view.
 */
public final class FragmentConfirmationBinding {

    @NonNull
    public final FrameLayout root;
    /**
     * Labels and values are separate TextViews, so setting a value leaves its label's text as it
     * is.
     */
    @NonNull
    public final TextView tvOrderNumberLabel;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvPaymentMethodLabel;
    @NonNull
    public final TextView tvPaymentMethod;
    @NonNull
    public final TextView tvDateLabel;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPriceLabel;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final MaterialButton bttContinue;
    @NonNull
    public final ProgressBar vLoader;
    /**
     * A ProgressBar shows no text, so any loading message needs this separate view.
     */
    @NonNull
    public final TextView tvLoaderLabel;

    /**
     * Takes twelve views in a fixed order. Eight neighbours are TextViews, so swapping two of them
     * still compiles but binds the wrong views.
     */
    public FragmentConfirmationBinding(@NonNull FrameLayout root, @NonNull TextView tvOrderNumberLabel, @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentMethodLabel, @NonNull TextView tvPaymentMethod, @NonNull TextView tvDateLabel, @NonNull TextView tvDate, @NonNull TextView tvPriceLabel, @NonNull TextView tvPrice, @NonNull MaterialButton bttContinue, @NonNull ProgressBar vLoader, @NonNull TextView tvLoaderLabel) {
        this.root = root;
        this.tvOrderNumberLabel = tvOrderNumberLabel;
        this.tvOrderNumber = tvOrderNumber;
        this.tvPaymentMethodLabel = tvPaymentMethodLabel;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvDateLabel = tvDateLabel;
        this.tvDate = tvDate;
        this.tvPriceLabel = tvPriceLabel;
        this.tvPrice = tvPrice;
        this.bttContinue = bttContinue;
        this.vLoader = vLoader;
        this.tvLoaderLabel = tvLoaderLabel;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent instead of the inflated root, so the
     * cast and the lookups then apply to parent.
     */
    @NonNull
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_confirmation, parent, attachToParent);
        return new FragmentConfirmationBinding((FrameLayout) view, Views.find(view, R.id.tvOrderNumberLabel), Views.find(view, R.id.tvOrderNumber), Views.find(view, R.id.tvPaymentMethodLabel), Views.find(view, R.id.tvPaymentMethod), Views.find(view, R.id.tvDateLabel), Views.find(view, R.id.tvDate), Views.find(view, R.id.tvPriceLabel), Views.find(view, R.id.tvPrice), Views.find(view, R.id.bttContinue), Views.find(view, R.id.vLoader), Views.find(view, R.id.tvLoaderLabel));
    }
}
