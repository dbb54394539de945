package app.di.fullscreen;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;

/**
 * Hilt_FullscreenPlayerFragment casts the result of d() to this type to inject the fragment.
 */
public interface FullscreenPlayerFragmentInjector {
    void inject(FullscreenPlayerFragment fragment);
}
