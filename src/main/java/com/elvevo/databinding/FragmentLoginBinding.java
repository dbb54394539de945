package com.elvevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_login. inflate() throws NullPointerException naming the first missing view.
 */
public final class FragmentLoginBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView navBack;
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etPass;
    @NonNull
    public final TextView bttResetPassword;
    @NonNull
    public final MaterialButton bttLoginWithEmail;
    @NonNull
    public final TextView bttCreateAccount;
    @NonNull
    public final ImageView bttLoginWithFacebook;
    @NonNull
    public final ImageView bttLoginWithGoogle;
    @NonNull
    public final TextView bttTerms;
    @NonNull
    public final TextView bttPrivacy;
    @NonNull
    public final RelativeLayout vLoading;

    public FragmentLoginBinding(@NonNull RelativeLayout root, @NonNull ImageView navBack,
                                @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPass,
                                @NonNull TextView bttResetPassword, @NonNull MaterialButton bttLoginWithEmail,
                                @NonNull TextView bttCreateAccount, @NonNull ImageView bttLoginWithFacebook,
                                @NonNull ImageView bttLoginWithGoogle, @NonNull TextView bttTerms,
                                @NonNull TextView bttPrivacy, @NonNull RelativeLayout vLoading) {
        this.root = root;
        this.navBack = navBack;
        this.etEmail = etEmail;
        this.etPass = etPass;
        this.bttResetPassword = bttResetPassword;
        this.bttLoginWithEmail = bttLoginWithEmail;
        this.bttCreateAccount = bttCreateAccount;
        this.bttLoginWithFacebook = bttLoginWithFacebook;
        this.bttLoginWithGoogle = bttLoginWithGoogle;
        this.bttTerms = bttTerms;
        this.bttPrivacy = bttPrivacy;
        this.vLoading = vLoading;
    }

    @NonNull
    public RelativeLayout getRoot() {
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
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_login, parent, attachToParent);
        return new FragmentLoginBinding((RelativeLayout) view, find(view, R.id.navBack), find(view, R.id.etEmail),
                find(view, R.id.etPass), find(view, R.id.bttResetPassword), find(view, R.id.bttLoginWithEmail),
                find(view, R.id.bttCreateAccount), find(view, R.id.bttLoginWithFacebook),
                find(view, R.id.bttLoginWithGoogle), find(view, R.id.bttTerms), find(view, R.id.bttPrivacy),
                find(view, R.id.vLoading));
    }
}
