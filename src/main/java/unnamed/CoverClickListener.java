/*
 * Handles the cover screen's two actions, with the branch chosen by mode and target cast to
 * CoverFragment. Mode 0 prefers the first navigation Intent and falls back to the first URI. Mode
 * 1 always navigates to the second URI. Each URI navigation needs one of the fragment's NavOptions
 * and throws a NullPointerException naming it when that is missing.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.onboarding.ui.CoverFragment;

public final class CoverClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public CoverClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            CoverFragment coverFragment = (CoverFragment) this.target;
            // The Intent wins when both are set; when neither is set, the click does nothing.
            if (coverFragment.getViewData().getFirstNavigationIntent() != null) {
                coverFragment.navigateToIntent(coverFragment.getViewData().getFirstNavigationIntent());
            } else if (coverFragment.getViewData().getFirstNavigationUri() != null) {
                NavController controller = NavHostFragment.findNavController(coverFragment);
                Uri firstNavigationUri = coverFragment.getViewData().getFirstNavigationUri();
                // The start navigator slides in. If it is null, a NullPointerException is thrown.
                NavOptions slideIn = coverFragment.getStartNavigator();
                if (slideIn != null) {
                    // navigate(Uri, NavOptions) resolves the URI as a deep link in the navigation
                    // graph.
                    controller.navigate(firstNavigationUri, slideIn);
                } else {
                    throw new NullPointerException("startNavigator");
                }
            }
        } else if (i == 1) {
            CoverFragment coverFragment = (CoverFragment) this.target;
            NavController secondController = NavHostFragment.findNavController(coverFragment);
            // Mode 1 has no null fallback. The second URI and the auth navigator, which fades in,
            // are both required here.
            Uri secondNavigationUri = coverFragment.getViewData().getSecondNavigationUri();
            NavOptions fadeIn = coverFragment.getAuthNavigator();
            if (fadeIn != null) {
                secondController.navigate(secondNavigationUri, fadeIn);
                return;
            }
            throw new NullPointerException("authNavigator");
        } else {
            // Any mode other than 0 or 1 raises a NullPointerException.
            throw null;
        }
    }
}
