/*
 * Holds the views of the card payment form after inflating its layout. inflate() casts the
 * inflated root to FrameLayout and finds the nine children by id through Views.find. The results
 * go straight into the constructor, which only stores them. The one-argument overload inflates
 * with no parent and leaves the view detached.
 */
package app.main.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_card, the card payment form. inflate() throws NullPointerException naming the
 * first missing view.
 */
public final class FragmentCardBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView bttBack;
    @NonNull
    public final EditText etCardNumber;
    @NonNull
    public final EditText etExpiration;
    @NonNull
    public final EditText etCVV;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final MaterialButton bttProcessCard;
    /**
     * Typed as a plain View, so any kind of view under that id is accepted without a cast failing.
     */
    @NonNull
    public final View vLoaderWindow;
    @NonNull
    public final ProgressBar vLoader;

    /**
     * Five EditText parameters come in a row. Arguments swapped among them still compile and bind
     * the wrong view to a field, so this order must match the lookups in inflate.
     */
    public FragmentCardBinding(@NonNull FrameLayout root, @NonNull ImageView bttBack, @NonNull EditText etCardNumber, @NonNull EditText etExpiration, @NonNull EditText etCVV, @NonNull EditText etName, @NonNull EditText etEmail, @NonNull MaterialButton bttProcessCard, @NonNull View vLoaderWindow, @NonNull ProgressBar vLoader) {
        this.root = root;
        this.bttBack = bttBack;
        this.etCardNumber = etCardNumber;
        this.etExpiration = etExpiration;
        this.etCVV = etCVV;
        this.etName = etName;
        this.etEmail = etEmail;
        this.bttProcessCard = bttProcessCard;
        this.vLoaderWindow = vLoaderWindow;
        this.vLoader = vLoader;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns this layout's own root, and the parent only
        // supplies its layout params.
        View view = inflater.inflate(R.layout.fragment_card, parent, attachToParent);
        // Arguments are evaluated left to right, so bttBack is looked up first and vLoader last.
        // The first missing id stops the rest.
        return new FragmentCardBinding((FrameLayout) view, Views.find(view, R.id.bttBack), Views.find(view, R.id.etCardNumber), Views.find(view, R.id.etExpiration), Views.find(view, R.id.etCVV), Views.find(view, R.id.etName), Views.find(view, R.id.etEmail), Views.find(view, R.id.bttProcessCard), Views.find(view, R.id.vLoaderWindow), Views.find(view, R.id.vLoader));
    }

    @NonNull
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
