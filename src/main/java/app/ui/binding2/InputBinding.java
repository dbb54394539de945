/*
 * Holds an input layout's views: a RelativeLayout root, a back button, a text input field and its
 * container, each assigned once in the constructor.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class InputBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final RelativeLayout inputContainer;

    /**
     * root and inputContainer are both RelativeLayouts, so the compiler won't catch them passed in
     * swapped order.
     */
    public InputBinding(@NonNull RelativeLayout root,
                        @NonNull ImageView backButton,
                        @NonNull TextInputEditText inputField,
                        @NonNull RelativeLayout inputContainer) {
        this.root = root;
        this.backButton = backButton;
        this.inputField = inputField;
        this.inputContainer = inputContainer;
    }
}
