package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;

import com.elvevo.onboarding.ui.CoverFragment;

import r.h.b.e;
import r.s.m;
import r.s.t_2;
import v.l.b.k;

/**
 * Click handler for CoverFragment. Modes 0 and 1 navigate; any other mode throws
 * NullPointerException.
 */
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
            // A first navigation intent takes priority over the first URI. If both are null, the
            // click does nothing.
            if (!(coverFragment.getViewModel().getFirstNavigationIntent() == null)) {
                CoverFragment fragment = (CoverFragment) this.target;
                fragment.navigateToIntent(fragment.getViewModel().getFirstNavigationIntent());
            } else if (!(coverFragment.getViewModel().getFirstNavigationUri() == null)) {
                NavController controller = e.u((CoverFragment) this.target);
                Uri firstNavigationUri = ((CoverFragment) this.target).getViewModel().getFirstNavigationUri();
                k.c(firstNavigationUri);
                // navOptionsSlideIn must be set before this click. If it is still null, k.k gets
                // its name and a NullPointerException is thrown.
                t_2 slideIn = ((CoverFragment) this.target).navOptionsSlideIn;
                if (slideIn != null) {
                    controller.e(new m(firstNavigationUri, null, null), slideIn);
                } else {
                    k.k("navOptionsSlideIn");
                    throw null;
                }
            }
        } else if (i == 1) {
            NavController secondController = e.u((CoverFragment) this.target);
            // Mode 1 has no null fallback. The second URI and navOptionsFadeIn are both required
            // here.
            Uri secondNavigationUri = ((CoverFragment) this.target).getViewModel().getSecondNavigationUri();
            k.c(secondNavigationUri);
            t_2 fadeIn = ((CoverFragment) this.target).navOptionsFadeIn;
            if (fadeIn != null) {
                secondController.e(new m(secondNavigationUri, null, null), fadeIn);
                return;
            }
            k.k("navOptionsFadeIn");
            throw null;
        } else {
            throw null;
        }
    }
}
