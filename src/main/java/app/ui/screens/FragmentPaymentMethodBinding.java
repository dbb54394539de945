/*
 * Inflates the payment method screen and keeps typed references to its back button, the three
 * payment buttons with the store icon, and the loader window with its progress bar. Both inflate
 * overloads end in the three-argument one. That method inflates the layout, casts its root to
 * FrameLayout and looks up every child by id in argument order. The binding is built only after
 * every lookup has returned.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_payment_method: back, OXXO, card and Play Store, and the loader over them.
 * inflate() throws NullPointerException naming the first missing view.
 */
public final class FragmentPaymentMethodBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView bttBack;
    @NonNull
    public final MaterialButton bttOXXO;
    @NonNull
    public final MaterialButton bttCard;
    @NonNull
    public final MaterialButton bttPlayStore;
    @NonNull
    public final ImageView vPlayStoreIcon;
    @NonNull
    public final View vLoaderWindow;
    @NonNull
    public final ProgressBar vLoader;

    public FragmentPaymentMethodBinding(@NonNull FrameLayout root, @NonNull ImageView bttBack, @NonNull MaterialButton bttOXXO, @NonNull MaterialButton bttCard, @NonNull MaterialButton bttPlayStore, @NonNull ImageView vPlayStoreIcon, @NonNull View vLoaderWindow, @NonNull ProgressBar vLoader) {
        this.root = root;
        this.bttBack = bttBack;
        this.bttOXXO = bttOXXO;
        this.bttCard = bttCard;
        this.bttPlayStore = bttPlayStore;
        this.vPlayStoreIcon = vPlayStoreIcon;
        this.vLoaderWindow = vLoaderWindow;
        this.vLoader = vLoader;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent instead of the inflated root, so the
     * cast and the lookups then run on parent.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_payment_method, parent, attachToParent);
        return new FragmentPaymentMethodBinding((FrameLayout) view, Views.find(view, R.id.bttBack), Views.find(view, R.id.bttOXXO), Views.find(view, R.id.bttCard), Views.find(view, R.id.bttPlayStore), Views.find(view, R.id.vPlayStoreIcon), Views.find(view, R.id.vLoaderWindow), Views.find(view, R.id.vLoader));
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not turned into layout params and the
     * view is left unattached.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
