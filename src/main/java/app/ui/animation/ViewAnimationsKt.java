/*
 * Helpers that fade a view out or in over 250 ms, or switch its visibility at once.
 */
package app.ui.animation;

import android.view.View;

import app.ui.widget.HideViewRunnable;
import app.ui.widget.ShowViewRunnable;

public final class ViewAnimationsKt {
    public static final void animateHide(View view) {
        // HideViewRunnable runs after alpha reaches 0, while in animateShow ShowViewRunnable runs
        // before the fade to 1 starts.
        view.animate().setDuration(250).alpha(0.0f).withEndAction(new HideViewRunnable(view)).start();
    }

    public static final void animateShow(View view) {
        view.animate().setDuration(250).alpha(1.0f).withStartAction(new ShowViewRunnable(view)).start();
    }

    public static final void hide(View view) {
        // 8 is View.GONE.
        view.setVisibility(8);
    }

    public static final void show(View view) {
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }
}
