package app.di.forum;

import com.elvevo.classes.ui.forum.ForumFragment;

/**
 * Hilt_ForumFragment casts the result of d() to this type to inject the fragment.
 */
public interface ForumFragmentInjector {
    void inject(ForumFragment fragment);
}
