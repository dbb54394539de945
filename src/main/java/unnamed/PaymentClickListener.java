package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.elvevo.R;
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment;
import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel;

import app.main.common.ext.FragmentExtensions;
import app.ui.screens.ActionsBinding;
import app.payment.purchase.ActionPaymentMethodToCardFragment;
import app.payment.purchase.ActionPaymentMethodToZenveNexFragment;
import app.payment.purchase.PaymentMethodFragmentArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l.b.a.a.c0;
import l.b.a.a.r_2;
import l.b.a.a.w_2;

import org.json.JSONException;
import org.json.JSONObject;

import r.h.b.e;
import v.l.b.k;

/**
 * Shared click handler for the payment-method screen. Modes 0 to 3 all expect target to be a
 * PaymentMethodFragment. Any other mode throws NullPointerException.
 */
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
            controller.h();
        } else if (i == 1) {
            // The OXXO and card routes both pass on the productId from this screen's navigation
            // arguments unchanged.
            String productId = ((PaymentMethodFragmentArgs) ((PaymentMethodFragment) this.target).navArgs.getValue()).productId;
            k.e(productId, "productId");
            e.u((PaymentMethodFragment) this.target).g(new ActionPaymentMethodToZenveNexFragment(productId));
        } else if (i == 2) {
            String cardProductId = ((PaymentMethodFragmentArgs) ((PaymentMethodFragment) this.target).navArgs.getValue()).productId;
            k.e(cardProductId, "productId");
            e.u((PaymentMethodFragment) this.target).g(new ActionPaymentMethodToCardFragment(cardProductId));
        } else if (i == 3) {
            ActionsBinding actionsBinding = ((PaymentMethodFragment) this.target).binding;
            k.c(actionsBinding);
            Button button = actionsBinding.tertiaryButton;
            k.d(button, "binding.bttPlayStore");
            // An alpha of exactly 0.5f marks the store button as not ready. The click then only
            // shows a toast and starts no purchase.
            if (button.getAlpha() == 0.5f) {
                Fragment fragment = (PaymentMethodFragment) this.target;
                FragmentExtensions.showToast(fragment, fragment.G(R.string.toast_we_are_connecting_with_play_store));
                return;
            }
            PaymentMethodViewModel viewModel = ((PaymentMethodFragment) this.target).getViewModel();
            Activity activity = ((PaymentMethodFragment) this.target).t0();
            k.d(activity, "requireActivity()");
            Objects.requireNonNull(viewModel);
            k.e(activity, "activity");
            l.b.a.a.a billingClient = viewModel.billingClient;
            SkuDetails skuDetails = viewModel.skuDetails;
            k.c(skuDetails);
            // The list always holds exactly one entry, so the multi-SKU type and package checks
            // below are never entered for it.
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int size = skuDetailsList.size();
            for (int index = 0; index < size; index++) {
                if (skuDetailsList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With several SKUs, all must share the first SKU's type and package name. This holds
            // unless either side is play_pass_subs.
            if (skuDetailsList.size() > 1) {
                String firstType = skuDetailsList.get(0).b();
                int typeCount = skuDetailsList.size();
                for (int index = 0; index < typeCount; index++) {
                    SkuDetails other = skuDetailsList.get(index);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = skuDetailsList.get(0).c();
                int packageCount = skuDetailsList.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails other = skuDetailsList.get(index);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstPackage.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            l.b.a.a.f flowParams = new l.b.a.a.f();
            // a is true when the first SKU has a non-empty package name. It then counts as an
            // extra parameter in the support check below.
            flowParams.a = !skuDetailsList.get(0).c().isEmpty();
            flowParams.b = null;
            flowParams.d = null;
            flowParams.c = null;
            flowParams.e = 0;
            flowParams.f = skuDetailsList;
            flowParams.g = false;
            l.b.a.a.b client = (l.b.a.a.b) billingClient;
            // If client.a() is false, r_2.j goes to client.c and no purchase flow is started.
            if (!client.a()) {
                client.c(r_2.j);
                return;
            }
            ArrayList<SkuDetails> skus = new ArrayList<>();
            skus.addAll(flowParams.f);
            SkuDetails firstSku = skus.get(0);
            String itemType = firstSku.b();
            // The checks run in order: subscription support, extra-parameter support, then
            // multi-item support. The first one that fails is reported through client.c, and
            // nothing is launched.
            if (itemType.equals("subs") && !client.h) {
                l.d.a.c.h.i.a.f("BillingClient", "Current client doesn't support subscriptions.");
                client.c(r_2.l);
            } else if ((flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a)
                    && !client.j) {
                l.d.a.c.h.i.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                client.c(r_2.f);
            } else if (skus.size() > 1 && !client.o) {
                l.d.a.c.h.i.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                client.c(r_2.m);
            } else {
                String str = "";
                // This builds a comma-separated list for the log. For two SKUs A and B it gives
                // "A, B", with no trailing separator.
                for (int index = 0; index < skus.size(); index++) {
                    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + String.valueOf(skus.get(index)).length());
                    sb.append(str);
                    sb.append(skus.get(index));
                    str = sb.toString();
                    if (index < skus.size() - 1) {
                        str = String.valueOf(str).concat(", ");
                    }
                }
                l.d.a.c.h.i.a.e("BillingClient", "Constructing buy intent for " + str + ", item type: " + itemType);
                Future<?> future;
                // When client.j is set, the request carries the full parameter bundle. Otherwise
                // w_2 receives only the first SKU and its item type.
                if (client.j) {
                    boolean apiV9Supported = client.k;
                    boolean pendingPurchasesEnabled = client.p;
                    String libraryVersion = client.b;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    int prorationMode = flowParams.e;
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                    }
                    if (!TextUtils.isEmpty(flowParams.b)) {
                        bundle.putString("accountId", flowParams.b);
                    }
                    if (!TextUtils.isEmpty(flowParams.d)) {
                        bundle.putString("obfuscatedProfileId", flowParams.d);
                    }
                    if (flowParams.g) {
                        bundle.putBoolean("vr", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(flowParams.c)) {
                        bundle.putString("oldSkuPurchaseToken", flowParams.c);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    // Pending purchases are requested only when both client.k and client.p are
                    // set.
                    if (apiV9Supported && pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    int skuCount = skus.size();
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    boolean hasSerializedDocId = false;
                    boolean hasSkuPackageName = false;
                    boolean hasOfferType = false;
                    // The offer token, offer id, offer type and doc id lists get one entry per
                    // SKU, empty or not, so they stay index-aligned with skus. skuDetailsTokens
                    // skips empty tokens and so may be shorter. Each list is put in the bundle
                    // only if at least one entry is non-empty or non-zero.
                    for (int index = 0; index < skuCount; index++) {
                        SkuDetails sku = skus.get(index);
                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                        }
                        String originalJson = sku.a;
                        String offerIdToken = "";
                        try {
                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                        } catch (JSONException ignored) {
                            // an unparsable entry keeps the empty token
                        }
                        String offerId = sku.b.optString("offer_id");
                        int offerType = sku.b.optInt("offer_type");
                        String serializedDocId = sku.b.optString("serializedDocid");
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferId |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(offerType));
                        hasOfferType |= offerType != 0;
                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                        serializedDocIds.add(serializedDocId);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (hasOfferIdToken) {
                        // Sending offer id tokens requires client.m. Without it, r_2.g is reported
                        // and the flow returns before anything is submitted.
                        if (!client.m) {
                            client.c(r_2.g);
                            return;
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferType) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    if (hasSerializedDocId) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    if (!TextUtils.isEmpty(firstSku.c())) {
                        bundle.putString("skuPackageName", firstSku.c());
                        hasSkuPackageName = true;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    if (skus.size() > 1) {
                        // The first SKU is sent as the main item. Only SKUs from index 1 on are
                        // listed as additional, with their types in the same order.
                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                        for (int index = 1; index < skus.size(); index++) {
                            additionalSkus.add(skus.get(index).a());
                            additionalSkuTypes.add(skus.get(index).b());
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                    // If this activity was started with a PROXY_PACKAGE extra, it is forwarded
                    // along with that package's installed versionName. The version is "package not
                    // found" when the package is not installed.
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", stringExtra);
                        try {
                            bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                        } catch (PackageManager.NameNotFoundException notFound) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The value passed to c0 is 15 when client.n is set and a package name was
                    // sent. Otherwise it is 9 if client.k is set, 7 if vr was requested, and 6 in
                    // any other case. For example, with n, k and g all false it is 6.
                    future = client.e(new c0(client, client.n && hasSkuPackageName ? 15 : client.k ? 9 : flowParams.g ? 7 : 6, firstSku, itemType, flowParams, bundle), 5000L, null, client.c);
                } else {
                    future = client.e(new w_2(client, firstSku, itemType), 5000L, null, client.c);
                }
                try {
                    // The submit and this wait each use a 5000 ms limit. A timeout or cancellation
                    // reports r_2.k; any other exception reports r_2.j.
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = l.d.a.c.h.i.a.a(response, "BillingClient");
                    l.d.a.c.h.i.a.d(response, "BillingClient");
                    // A non-zero response code is wrapped in a new result and passed to client.c.
                    // Only code 0 goes on to start ProxyBillingActivity with the returned
                    // BUY_INTENT.
                    if (responseCode != 0) {
                        l.d.a.c.h.i.a.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        l.b.a.a.g result = new l.b.a.a.g();
                        result.a = responseCode;
                        client.c(result);
                        return;
                    }
                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                } catch (TimeoutException | CancellationException timeout) {
                    l.d.a.c.h.i.a.f("BillingClient", "Time out while launching billing flow: ; for sku: " + str + "; try to reconnect");
                    client.c(r_2.k);
                    return;
                } catch (Exception exception) {
                    l.d.a.c.h.i.a.f("BillingClient", "Exception while launching billing flow: ; for sku: " + str + "; try to reconnect");
                    client.c(r_2.j);
                    return;
                }
                l.b.a.a.g okResult = r_2.i;
            }
        } else {
            // Any mode other than 0 to 3 throws NullPointerException.
            throw null;
        }
    }
}
