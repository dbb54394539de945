/*
 * Hilt entry point in the fragment component that exposes member injection for ProductFragment.
 */
package app.payment.product;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.pay.ui.product.ProductFragment;

/**
 * BaseProductFragment casts the generated component to this type, so the component must
 * implement it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductFragmentInjector {
    /**
     * Fills ProductFragment's injected fields and methods from the fragment component.
     */
    void inject(ProductFragment fragment);
}
