/*
 * Declares the Hilt entry point through which the fragment component injects a CardFragment.
 */
package app.ui.card;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.pay.ui.card.CardFragment;

/**
 * BaseCardFragment casts the generated component to this type, so the component must
 * implement it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CardFragmentInjector {
    void inject(CardFragment fragment);
}
