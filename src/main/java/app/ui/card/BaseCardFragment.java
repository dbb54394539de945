/*
 * Gives CardFragment its injected members through the CardFragmentInjector entry point.
 */
package app.ui.card;

import com.elvevo.pay.ui.card.CardFragment;

import app.common.util.HiltFragment;

/**
 * Base for CardFragment: injects it through CardFragmentInjector.
 */
public abstract class BaseCardFragment extends HiltFragment {

    /**
     * Final. Casting this throws ClassCastException for any subclass other than CardFragment.
     */
    @Override
    protected final void injectMembers(Object component) {
        ((CardFragmentInjector) component).inject((CardFragment) this);
    }
}
