package app.onboarding.listeners;

import com.elvevo.onboarding.ui.CoverFragment;

/**
 * BaseCoverFragment.inject casts the generated component to this type, so the component must
 * implement it.
 */
public interface CoverInjector {
    void inject(CoverFragment fragment);
}
