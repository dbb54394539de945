/*
 * Fills in HiltFragment's injection hook for the payment method screen. Casting this to
 * PaymentMethodFragment throws ClassCastException for any other subclass.
 */
package app.payment.purchase;

import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment;

import app.common.util.HiltFragment;

/**
 * Base for PaymentMethodFragment: injects it through PaymentMethodFragmentInjector.
 */
public abstract class BasePaymentMethodFragment extends HiltFragment {

    @Override
    protected final void injectMembers(Object component) {
        ((PaymentMethodFragmentInjector) component).inject((PaymentMethodFragment) this);
    }
}
