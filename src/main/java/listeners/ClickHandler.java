/*
 * One OnClickListener class serves every PlayerFragment control: each button gets its own instance
 * with a mode, and onClick casts the target back to PlayerFragment and acts on it. Playback modes
 * go through the fragment's PlayerController, and the rest through its binding, navigation or
 * ViewModel.
 */
package listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.classes.ui.player.PlayerFragment;
import com.elvevo.classes.ui.player.PlayerViewModel;

import app.di.player.ActionNewPlayerFragmentToFullscreenPlayerFragment;
import app.player.PlayerController;
import app.ui.animation.ViewAnimationsKt;

/**
 * Click handler for PlayerFragment. Mode 0 is the buy button, 1 the control toggle, 2 play/pause,
 * 3 rewind, 4 forward, 5 close and 6 fullscreen; any other mode throws NullPointerException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    /**
     * Typed Object, so a target that is not a PlayerFragment fails with ClassCastException only
     * when clicked.
     */
    public final Object target;

    public ClickHandler(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment fragment = (PlayerFragment) this.target;
        // Read for every mode; it may be null, and then the playback modes 2 to 4 do nothing.
        PlayerController controller = fragment.getPlayerController();
        switch (this.mode) {
            case 0:
                fragment.navigateToBuyDialog();
                return;
            case 1:
                // The toggle shows hidden controls and hides shown ones.
                View controls = fragment.getBinding().controls.root;
                if (controls.getVisibility() == View.VISIBLE) {
                    ViewAnimationsKt.animateHide(controls);
                } else {
                    ViewAnimationsKt.animateShow(controls);
                }
                return;
            case 2:
                if (controller != null) controller.toggle();
                return;
            case 3:
                // The same 10 second step as the fullscreen player.
                if (controller != null) controller.rewind(10000L);
                return;
            case 4:
                if (controller != null) controller.fastForward(10000L);
                return;
            case 5:
                fragment.navigateUp();
                return;
            case 6:
                // The class's video id and title, and the position reached.
                PlayerViewModel viewModel = fragment.getViewModel();
                // Navigates with a directions object rather than an id, passing the three values
                // to the destination as arguments in that order.
                NavHostFragment.findNavController(fragment).navigate(new ActionNewPlayerFragmentToFullscreenPlayerFragment(
                        viewModel.getVideoId(), viewModel.getLastTick(), viewModel.getClassTitle()));
                return;
            default:
                throw null;
        }
    }
}
