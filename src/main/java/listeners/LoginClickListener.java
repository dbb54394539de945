/*
 * Dispatches LoginFragment's clicks by mode. Back and create-account go through the fragment's
 * NavController, and sign-in through the static LoginFragment.submitLogin.
 */
package listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.R;
import com.elvevo.auth.ui.LoginFragment;

/**
 * Click handler for LoginFragment. Mode 0 is back, 1 sign in, 2 create account, 3 terms and 4
 * privacy (which, as on the create-account screen, do nothing); any other mode throws
 * NullPointerException.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public LoginClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The cast happens before the mode check, so even modes 3 and 4 need a LoginFragment
        // target.
        LoginFragment fragment = (LoginFragment) this.target;
        if (mode == 0) {
            NavHostFragment.findNavController(fragment).navigateUp();
        } else if (mode == 1) {
            LoginFragment.submitLogin(fragment);
        } else if (mode == 2) {
            // Navigates by the sendToCreateAccount id, which must exist in the current graph or
            // navigate throws.
            NavHostFragment.findNavController(fragment).navigate(R.id.sendToCreateAccount);
        } else if (mode != 3 && mode != 4) {
            throw null;
        }
    }
}
