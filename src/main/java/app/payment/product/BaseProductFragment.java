/*
 * Fills in HiltFragment's injection hook for the product screen. Casting this to ProductFragment
 * throws ClassCastException for any other subclass.
 */
package app.payment.product;

import com.elvevo.pay.ui.product.ProductFragment;

import app.common.util.HiltFragment;

/**
 * Base for ProductFragment: injects it through ProductFragmentInjector.
 */
public abstract class BaseProductFragment extends HiltFragment {

    @Override
    protected final void injectMembers(Object component) {
        ((ProductFragmentInjector) component).inject((ProductFragment) this);
    }
}
