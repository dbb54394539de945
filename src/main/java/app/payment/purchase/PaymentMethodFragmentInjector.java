/*
 * Hilt entry point in the fragment component that exposes member injection for
 * PaymentMethodFragment.
 */
package app.payment.purchase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment;

/**
 * BasePaymentMethodFragment casts the generated component to this type, so the component must
 * implement it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentMethodFragmentInjector {
    /**
     * Fills PaymentMethodFragment's injected fields and methods from the fragment component.
     */
    void inject(PaymentMethodFragment fragment);
}
