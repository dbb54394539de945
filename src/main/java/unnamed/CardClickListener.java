/*
 * Handles clicks on the card-payment screen, with the branch chosen by mode and target cast to
 * CardFragment in each valid branch. Mode 0 navigates up. Mode 1 reads the five form fields and
 * the productId, then launches the card payment in the view model's coroutine scope, so the
 * payment work outlives this click. Any other mode ends in throw null, which raises a
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.pay.ui.card.CardFragment;
import com.elvevo.pay.ui.card.CardViewModel;

import androidx.lifecycle.ViewModelKt;

import app.main.pay.databinding.FragmentCardBinding;
import app.ui.card.CardPaymentCoroutineKt;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled.
     */
    public final int mode;
    public final Object target;

    public CardClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            CardFragment cardFragment = (CardFragment) this.target;
            int defaultIndex = CardFragment.DEFAULT_INDEX;
            NavController controller = NavHostFragment.findNavController(cardFragment);
            controller.navigateUp();
        } else if (i == 1) {
            CardFragment cardFragment = (CardFragment) this.target;
            FragmentCardBinding formBinding = cardFragment.getBinding();
            Button button = formBinding.bttProcessCard;
            // The button's alpha serves as its enabled state. Only a fully opaque button (1.0f)
            // submits; any other alpha, such as 0.5f, makes the click do nothing.
            if (button.getAlpha() == 1.0f) {
                CardViewModel cardViewModel = cardFragment.getViewModel();
                // productId comes from the navigation arguments, not from the form.
                String productId = cardFragment.getNavArgs().getProductId();
                FragmentCardBinding numberBinding = cardFragment.getBinding();
                EditText cardNumberField = numberBinding.etCardNumber;
                // Each field is read as it stands at click time, with no trimming or validation
                // here, so an empty field reaches payWithCard as an empty string.
                String cardNumber = cardNumberField.getText().toString();
                FragmentCardBinding expirationBinding = cardFragment.getBinding();
                EditText expirationField = expirationBinding.etExpiration;
                String expiration = expirationField.getText().toString();
                FragmentCardBinding cvvBinding = cardFragment.getBinding();
                EditText cvvField = cvvBinding.etCVV;
                String cvv = cvvField.getText().toString();
                FragmentCardBinding nameBinding = cardFragment.getBinding();
                EditText nameField = nameBinding.etName;
                String name = nameField.getText().toString();
                FragmentCardBinding emailBinding = cardFragment.getBinding();
                EditText emailField = emailBinding.etEmail;
                String email = emailField.getText().toString();
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and this happens before any coroutine starts.
                Activity activity = cardFragment.requireActivity();
                Objects.requireNonNull(cardViewModel);
                // payWithCard receives the form values, the activity and the productId. Its argument
                // order must match its parameters, because the values are all plain strings and a
                // swap would not fail to compile.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> CardPaymentCoroutineKt.payWithCard(cardViewModel, cardNumber, expiration, cvv, name, email, activity, productId, continuation));
            }
        } else {
            throw null;
        }
    }
}
