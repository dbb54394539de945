/*
 * Handles the fullscreen player's controls, with the branch chosen by mode and target cast to
 * FullscreenPlayerFragment. Mode 0 shows or hides the control overlay with an animation. Modes 1
 * to 3 toggle playback, rewind and fast-forward through the fragment's PlayerController. Modes 4
 * and 5 leave the screen. Any other mode raises a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;

import app.ui.animation.ViewAnimationsKt;
import app.ui.binding.PlayerControlBinding;
import app.ui.binding.PlayerOverlayBinding;
import app.player.PlayerController;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PlayerClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlayerOverlayBinding playerOverlayBinding = ((FullscreenPlayerFragment) this.target).getBinding();
                PlayerControlBinding playerControlsBinding = playerOverlayBinding.vPlayerControl;
                View controlsView = playerControlsBinding.root;
                // 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden and trigger
                // animateShow, while a visible overlay is animated away.
                boolean notVisible = controlsView.getVisibility() != 0;
                if (notVisible) {
                    ViewAnimationsKt.animateShow(controlsView);
                } else {
                    ViewAnimationsKt.animateHide(controlsView);
                }
                return;
            case 1:
                PlayerController playerController = ((FullscreenPlayerFragment) this.target).getPlayerController();
                // A null controller turns the click into a no-op; the same check guards rewind and
                // fast-forward below.
                if (playerController != null) {
                    playerController.toggle();
                    return;
                }
                return;
            case 2:
                PlayerController rewindController = ((FullscreenPlayerFragment) this.target).getPlayerController();
                if (rewindController != null) {
                    // Rewind and fast-forward use the same 10000L step.
                    rewindController.rewind(10000L);
                    return;
                }
                return;
            case 3:
                PlayerController forwardController = ((FullscreenPlayerFragment) this.target).getPlayerController();
                if (forwardController != null) {
                    forwardController.fastForward(10000L);
                    return;
                }
                return;
            case 4:
                // Modes 4 and 5 both leave the screen through navigateBack, handing back the position.
                ((FullscreenPlayerFragment) this.target).navigateBack();
                return;
            case 5:
                ((FullscreenPlayerFragment) this.target).navigateBack();
                return;
            default:
                throw null;
        }
    }
}
