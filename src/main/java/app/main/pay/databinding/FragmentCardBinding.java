package app.main.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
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
    @NonNull
    public final View vLoaderWindow;
    @NonNull
    public final ProgressBar vLoader;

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

    private static <T extends View> T find(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @NonNull
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_card, parent, attachToParent);
        return new FragmentCardBinding((FrameLayout) view, find(view, R.id.bttBack), find(view, R.id.etCardNumber), find(view, R.id.etExpiration), find(view, R.id.etCVV), find(view, R.id.etName), find(view, R.id.etEmail), find(view, R.id.bttProcessCard), find(view, R.id.vLoaderWindow), find(view, R.id.vLoader));
    }

    @NonNull
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
