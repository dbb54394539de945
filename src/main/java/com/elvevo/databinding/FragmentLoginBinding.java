/*
 * Inflates the login screen and keeps typed references to its back arrow, e-mail and password
 * fields, and e-mail login button. It also keeps the reset, create account, terms and privacy
 * texts, the Facebook and Google images and the loading layout. inflate casts the root to
 * RelativeLayout and resolves the eleven children by id in argument order. No overload without a
 * parent is provided.
 */
package com.elvevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.Views;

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
    /**
     * Typed as TextView although named as a button, like bttCreateAccount, bttTerms and
     * bttPrivacy. Only bttLoginWithEmail is a MaterialButton, and the Facebook and Google entries
     * are plain ImageViews.
     */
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

    /**
     * Takes eleven views after root, in fixed order. Several neighbours share a type (etEmail and
     * etPass, bttTerms and bttPrivacy), so swapping them compiles but binds the wrong views.
     */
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

    /**
     * With attachToParent true, LayoutInflater returns parent rather than the inflated root, so
     * the RelativeLayout cast and the lookups then apply to parent.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_login, parent, attachToParent);
        return new FragmentLoginBinding((RelativeLayout) view, Views.find(view, R.id.navBack), Views.find(view, R.id.etEmail),
                Views.find(view, R.id.etPass), Views.find(view, R.id.bttResetPassword), Views.find(view, R.id.bttLoginWithEmail),
                Views.find(view, R.id.bttCreateAccount), Views.find(view, R.id.bttLoginWithFacebook),
                Views.find(view, R.id.bttLoginWithGoogle), Views.find(view, R.id.bttTerms), Views.find(view, R.id.bttPrivacy),
                Views.find(view, R.id.vLoading));
    }
}
