/*
 * Holds final references to the views of a form: a RelativeLayout root, a back button, a submit
 * button, five EditText inputs for first and last name, email, phone and password, a progress bar
 * and a divider. The constructor only assigns fields and does not read or validate any input.
 */
package app.ui.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FormBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final MaterialButton submitButton;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final CircularProgressIndicator progressBar;
    public final View divider;

    /**
     * The five EditTexts share a type and are bound by position. Passing email before lastName
     * compiles but makes lastNameInput point at the email field, so keep the order first name,
     * last name, email, phone, password. NonNull is a lint hint, not a runtime check.
     */
    public FormBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton, @NonNull MaterialButton submitButton,
                       @NonNull EditText firstNameInput, @NonNull EditText lastNameInput, @NonNull EditText emailInput,
                       @NonNull EditText phoneInput, @NonNull EditText passwordInput,
                       @NonNull TextView errorFirstName, @NonNull TextView errorLastName, @NonNull TextView errorEmail,
                       @NonNull TextView errorPhone, @NonNull TextView errorPassword, @NonNull TextView errorUniversity,
                       @NonNull TextView universityName, @NonNull TextView hintText,
                       @NonNull CircularProgressIndicator progressBar, @NonNull View divider) {
        this.root = root;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.divider = divider;
    }
}
