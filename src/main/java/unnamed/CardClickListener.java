package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.pay.ui.card.CardFragment;
import com.elvevo.pay.ui.card.CardViewModel;

import app.ui.screens.FormBinding;
import app.ui.card.CardFragmentArgs;
import app.ui.card.CardPaymentCoroutine;

import java.util.Objects;

import r.h.b.e;
import v.l.b.k;

/**
 * Click handler for CardFragment. Mode 0 and mode 1 are handled; any other mode throws
 * NullPointerException.
 */
public final class CardClickListener implements View.OnClickListener {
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
            controller.h();
        } else if (i == 1) {
            FormBinding formBinding = ((CardFragment) this.target).binding;
            k.c(formBinding);
            Button button = formBinding.btProcessCard;
            k.d(button, "binding.bttProcessCard");
            // Only a fully opaque process button starts a payment. At any other alpha the click
            // does nothing.
            if (button.getAlpha() == 1.0f) {
                CardViewModel cardViewModel = (CardViewModel) ((CardFragment) this.target).viewModel.getValue();
                String productId = ((CardFragmentArgs) ((CardFragment) this.target).sharedViewModel.getValue()).productId;
                // Every field is read from the binding at click time. The text is passed exactly
                // as typed, with no trimming or format check here.
                FormBinding numberBinding = ((CardFragment) this.target).binding;
                k.c(numberBinding);
                EditText cardNumberField = numberBinding.etCardNumber;
                k.d(cardNumberField, "binding.etCardNumber");
                String cardNumber = cardNumberField.getText().toString();
                FormBinding expirationBinding = ((CardFragment) this.target).binding;
                k.c(expirationBinding);
                EditText expirationField = expirationBinding.etExpiration;
                k.d(expirationField, "binding.etExpiration");
                String expiration = expirationField.getText().toString();
                FormBinding cvvBinding = ((CardFragment) this.target).binding;
                k.c(cvvBinding);
                EditText cvvField = cvvBinding.etCVV;
                k.d(cvvField, "binding.etCVV");
                String cvv = cvvField.getText().toString();
                FormBinding nameBinding = ((CardFragment) this.target).binding;
                k.c(nameBinding);
                EditText nameField = nameBinding.etName;
                k.d(nameField, "binding.etName");
                String name = nameField.getText().toString();
                FormBinding emailBinding = ((CardFragment) this.target).binding;
                k.c(emailBinding);
                EditText emailField = emailBinding.etEmail;
                k.d(emailField, "binding.etEmail");
                String email = emailField.getText().toString();
                r.m.b.o activity = ((CardFragment) this.target).t0();
                k.d(activity, "requireActivity()");
                Objects.requireNonNull(cardViewModel);
                k.e(productId, "productId");
                k.e(cardNumber, "cardNumber");
                k.e(expiration, "expiration");
                k.e(cvv, "cvv");
                k.e(name, "name");
                k.e(email, "email");
                k.e(activity, "activity");
                // CardPaymentCoroutine receives the form values, the activity and the productId.
                // Its argument order must match its constructor, because the values are all plain
                // strings and a swap would not fail to compile.
                l.a.a.b.V(e.E(cardViewModel), null, null, new CardPaymentCoroutine(cardViewModel, cardNumber, expiration, cvv, name, email, activity, productId, null), 3, null);
            }
        } else {
            throw null;
        }
    }
}
