/*
 * Inflates the product screen and keeps typed references to its two prices, the countdown clock
 * and its background, the day, hour, minute and second counters, two buy buttons, the support row
 * and the loader. Each counter is its own TextView, so a countdown writes each unit to its own
 * view rather than one formatted string. The three-argument inflate casts the root to FrameLayout
 * and resolves all twelve children by id, left to right in argument order. inflate(inflater)
 * delegates to it with no parent.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_product, the product with its promo countdown. inflate() throws
 * NullPointerException naming the first missing view.
 */
public final class ProductFragmentBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView ttCheapestPrice;
    @NonNull
    public final TextView ttPrice;
    @NonNull
    public final LinearLayout vClockBackground;
    @NonNull
    public final LinearLayout vClock;
    @NonNull
    public final TextView ttDaysCounter;
    @NonNull
    public final TextView ttHoursCounter;
    @NonNull
    public final TextView ttMinutesCounter;
    @NonNull
    public final TextView ttSecondsCounter;
    /**
     * buttonBuy and buttonBuyBottom are two distinct views, so each one needs its own listener.
     */
    @NonNull
    public final MaterialButton buttonBuy;
    @NonNull
    public final LinearLayout layoutSupport;
    @NonNull
    public final MaterialButton buttonBuyBottom;
    @NonNull
    public final ProgressBar vLoader;

    /**
     * Takes thirteen views in a fixed order. Neighbours of the same type, such as the four
     * counters, can be swapped and still compile, but then the wrong views are bound.
     */
    public ProductFragmentBinding(@NonNull FrameLayout root, @NonNull TextView ttCheapestPrice, @NonNull TextView ttPrice, @NonNull LinearLayout vClockBackground, @NonNull LinearLayout vClock, @NonNull TextView ttDaysCounter, @NonNull TextView ttHoursCounter, @NonNull TextView ttMinutesCounter, @NonNull TextView ttSecondsCounter, @NonNull MaterialButton buttonBuy, @NonNull LinearLayout layoutSupport, @NonNull MaterialButton buttonBuyBottom, @NonNull ProgressBar vLoader) {
        this.root = root;
        this.ttCheapestPrice = ttCheapestPrice;
        this.ttPrice = ttPrice;
        this.vClockBackground = vClockBackground;
        this.vClock = vClock;
        this.ttDaysCounter = ttDaysCounter;
        this.ttHoursCounter = ttHoursCounter;
        this.ttMinutesCounter = ttMinutesCounter;
        this.ttSecondsCounter = ttSecondsCounter;
        this.buttonBuy = buttonBuy;
        this.layoutSupport = layoutSupport;
        this.buttonBuyBottom = buttonBuyBottom;
        this.vLoader = vLoader;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent rather than the inflated root, so
     * the FrameLayout cast and the lookups then apply to parent.
     */
    @NonNull
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_product, parent, attachToParent);
        return new ProductFragmentBinding((FrameLayout) view, Views.find(view, R.id.ttCheapestPrice), Views.find(view, R.id.ttPrice), Views.find(view, R.id.vClockBackground), Views.find(view, R.id.vClock), Views.find(view, R.id.ttDaysCounter), Views.find(view, R.id.ttHoursCounter), Views.find(view, R.id.ttMinutesCounter), Views.find(view, R.id.ttSecondsCounter), Views.find(view, R.id.buttonBuy), Views.find(view, R.id.layoutSupport), Views.find(view, R.id.buttonBuyBottom), Views.find(view, R.id.vLoader));
    }

    /**
     * A null parent means the root's layout_ attributes yield no layout params, and the view stays
     * unattached until a caller adds it.
     */
    @NonNull
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
