// Stand-in for the card tokenizer SDK (a payment service, under the names its callers use): this
// class holds the public key in `a`; createToken checks the key and the card (number by the Luhn
// rule, expiry, CVC, name) and answers the callback with a token id ("id"), or with an error
// object that has none. Answers arrive on the main thread.
package t.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class a {
    /** The public key of the merchant. */
    public static String a = "";

    private a() {}

    public static void createToken(Activity activity, String number, String name, String cvc,
                                   String expMonth, String expYear, t.a.a.d.a callback) {
        JSONObject answer = new JSONObject();
        try {
            String error = a.isEmpty() ? "Missing public key"
                    : !luhn(number) ? "The card number is invalid"
                    : !cvc.matches("[0-9]{3,4}") ? "The CVC is invalid"
                    : !expMonth.matches("[0-9]{1,2}") || !expYear.matches("[0-9]{2,4}") ? "The expiration date is invalid"
                    : name.trim().isEmpty() ? "The name is missing" : null;
            if (error == null) {
                answer.put("object", "token").put("id", "tok_" + UUID.randomUUID().toString().replace("-", ""));
            } else {
                answer.put("object", "error").put("message", error);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.a(answer));
    }

    private static boolean luhn(String number) {
        if (!number.matches("[0-9]{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
