/*
 * Holds typed references to the form's back arrow, its name, e-mail and password fields, the
 * create button and the loading layout. The three-argument inflate is the only factory. It
 * inflates the layout, casts the root to RelativeLayout and looks up the six children by id left
 * to right, so the binding exists only after every lookup has returned.
 */
package com.elvevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.common.util.Views;

import com.elvevo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_anonymous, the form that turns an anonymous user into an e-mail account.
 * inflate() throws NullPointerException naming the first missing view.
 */
public final class FragmentAnonymousBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView navBack;
    @NonNull
    public final TextInputEditText etName;
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etPass;
    @NonNull
    public final MaterialButton bttCreateAccount;
    @NonNull
    public final RelativeLayout vLoading;

    /**
     * Makes no checks; the NonNull annotations are not enforced at run time. The three text fields
     * share a type, so passing them in another order compiles but binds the wrong fields.
     */
    public FragmentAnonymousBinding(@NonNull RelativeLayout root, @NonNull ImageView navBack,
                                    @NonNull TextInputEditText etName, @NonNull TextInputEditText etEmail,
                                    @NonNull TextInputEditText etPass, @NonNull MaterialButton bttCreateAccount,
                                    @NonNull RelativeLayout vLoading) {
        this.root = root;
        this.navBack = navBack;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etPass = etPass;
        this.bttCreateAccount = bttCreateAccount;
        this.vLoading = vLoading;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * There is no overload without a parent, so callers pass parent and the flag themselves. With
     * attachToParent true, LayoutInflater returns parent, so the RelativeLayout cast and the
     * lookups then run on parent.
     */
    @NonNull
    public static FragmentAnonymousBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_anonymous, parent, attachToParent);
        return new FragmentAnonymousBinding((RelativeLayout) view, Views.find(view, R.id.navBack), Views.find(view, R.id.etName),
                Views.find(view, R.id.etEmail), Views.find(view, R.id.etPass), Views.find(view, R.id.bttCreateAccount),
                Views.find(view, R.id.vLoading));
    }
}
