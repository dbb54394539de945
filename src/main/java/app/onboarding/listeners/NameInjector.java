package app.onboarding.listeners;

import com.elvevo.onboarding.ui.NameFragment;

/**
 * BaseNameFragment.inject casts the generated component to this type, so the component must
 * implement it.
 */
public interface NameInjector {
    void inject(NameFragment fragment);
}
