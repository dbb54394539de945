/*
 * Keeps the views of the create-account screen in final fields, so the screen's code reaches each
 * one without looking it up again. Nothing in this class finds or inflates views. Whoever
 * constructs it passes every view already found, and the fields keep those references for the life
 * of the object.
 */
package app.base.auth.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_create_account, in the order CreateAccountFragment finds them.
 */
public final class FragmentCreateAccountBinding {

    /**
     * The outermost view of the layout; getRoot hands back this same reference.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final MaterialButton bttCreateAccount;
    /**
     * All three AppCompatImageView fields share one type, so only the constructor's argument order
     * decides which view lands in which field, and two swapped arguments still compile.
     */
    @NonNull
    public final AppCompatImageView bttLoginWithApple;
    @NonNull
    public final AppCompatImageView bttLoginWithFacebook;
    @NonNull
    public final AppCompatImageView bttLoginWithGoogle;
    @NonNull
    public final MaterialTextView bttPrivacy;
    @NonNull
    public final MaterialTextView bttTerms;
    /**
     * The three TextInputEditText fields take the same care: they arrive as email, name and then
     * password, and a mix-up among them is not caught by the compiler.
     */
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etName;
    @NonNull
    public final TextInputEditText etPass;
    @NonNull
    public final ImageView navBack;
    /**
     * vLoading has the same type as root, so the two are told apart only by being the first and
     * the last constructor argument.
     */
    @NonNull
    public final RelativeLayout vLoading;

    public FragmentCreateAccountBinding(@NonNull RelativeLayout root, @NonNull MaterialButton bttCreateAccount,
                                        @NonNull AppCompatImageView bttLoginWithApple,
                                        @NonNull AppCompatImageView bttLoginWithFacebook,
                                        @NonNull AppCompatImageView bttLoginWithGoogle,
                                        @NonNull MaterialTextView bttPrivacy, @NonNull MaterialTextView bttTerms,
                                        @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
                                        @NonNull TextInputEditText etPass, @NonNull ImageView navBack,
                                        @NonNull RelativeLayout vLoading) {
        this.root = root;
        this.bttCreateAccount = bttCreateAccount;
        this.bttLoginWithApple = bttLoginWithApple;
        this.bttLoginWithFacebook = bttLoginWithFacebook;
        this.bttLoginWithGoogle = bttLoginWithGoogle;
        this.bttPrivacy = bttPrivacy;
        this.bttTerms = bttTerms;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPass = etPass;
        this.navBack = navBack;
        this.vLoading = vLoading;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
