package app.onboarding.listeners;

import com.elvevo.onboarding.ui.UniversityFragment;

/**
 * BaseUniversityFragment.inject casts the generated component to this type, so the component must
 * implement it.
 */
public interface UniversityInjector {
    void inject(UniversityFragment fragment);
}
