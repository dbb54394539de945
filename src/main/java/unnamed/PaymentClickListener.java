/*
 * Handles the payment-method screen, with the branch chosen by mode and target cast to
 * PaymentMethodFragment. Mode 0 navigates up. Modes 1 and 2 carry the productId from the
 * navigation arguments to one of two payment screens. Mode 3 starts a Play Store purchase through
 * the view model's billing client, unless the button's alpha shows it is not ready. Any other mode
 * raises a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.elvevo.R;
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment;
import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel;

import app.ui.screens.FragmentPaymentMethodBinding;
import app.ui.theme.UiExtensionsKt;
import app.payment.purchase.ActionPaymentMethodFragmentToCardFragment;
import app.payment.purchase.ActionPaymentMethodFragmentToZenveNexFragment;

import java.util.Objects;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PaymentClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.target;
            int flags = PaymentMethodFragment.NO_FLAGS;
            NavController controller = NavHostFragment.findNavController(paymentMethodFragment);
            controller.navigateUp();
        } else if (i == 1) {
            PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.target;
            String productId = paymentMethodFragment.getNavArgs().getProductId();
            // The action object carries productId to the next destination, so the chosen product
            // follows the user to that screen.
            NavHostFragment.findNavController(paymentMethodFragment).navigate(new ActionPaymentMethodFragmentToZenveNexFragment(productId));
        } else if (i == 2) {
            PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.target;
            String productId = paymentMethodFragment.getNavArgs().getProductId();
            NavHostFragment.findNavController(paymentMethodFragment).navigate(new ActionPaymentMethodFragmentToCardFragment(productId));
        } else if (i == 3) {
            FragmentPaymentMethodBinding binding = ((PaymentMethodFragment) this.target).getBinding();
            Button button = binding.bttPlayStore;
            // Half alpha marks the Play Store button as not ready, so the click only shows a toast
            // and returns. Any other alpha, such as 1.0f, goes on to the purchase.
            if (button.getAlpha() == 0.5f) {
                Fragment fragment = (PaymentMethodFragment) this.target;
                UiExtensionsKt.toast(fragment, fragment.getString(R.string.toast_we_are_connecting_with_play_store));
                return;
            }
            PaymentMethodViewModel viewModel = ((PaymentMethodFragment) this.target).getViewModel();
            // requireActivity throws IllegalStateException if the fragment is detached;
            // launchBillingFlow needs an Activity to show its purchase UI.
            Activity activity = ((PaymentMethodFragment) this.target).requireActivity();
            Objects.requireNonNull(viewModel);
            // The view model supplies both the SKU details and the billing client, so the purchase
            // uses whatever it holds at click time.
            SkuDetails skuDetails = viewModel.getSkuDetails();
            // The one-SKU purchase flow of the Play Store.
            viewModel.getBillingClient().launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        } else {
            throw null;
        }
    }
}
