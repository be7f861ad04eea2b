package com.ixvotix.apps.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for Google Play's in-app billing service, which this host has no Play Store to give (as Robolectric stands
 * in for other system services). The billing library binds the Play Store's service (action
 * {@code com.android.vending.billing.InAppBillingService.BIND}, package {@code com.android.vending}) and calls it
 * through the IInAppBillingService transactions; this binder answers those the app's calls reach: billing is
 * supported, product details for the ids asked (priced from its own small table), a buy intent for its purchase
 * screen, the purchases owned, and consuming one. The purchase screen, an activity of the Play package here, ends the
 * flow at once: cancelled by the user, unless a test's own call ({@link #payNext}) set the purchase to pay; then the
 * product is bought with that purchase token and owned until consumed. HostRunner installs a fresh one for each test.
 */
public final class PlayBillingService extends Binder {
    private static final String PACKAGE = "com.android.vending";
    private static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    // The transactions the library sends for the app's calls, and the answers' response codes.
    private static final int IS_BILLING_SUPPORTED = 1, GET_BUY_INTENT = 8, GET_PURCHASES = 11, CONSUME = 12, GET_PRODUCT_DETAILS = 901;
    private static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
    /** Play's prices here, in baht: the products asked for take these tiers in the order asked. */
    private static final int[] PRICE_TIERS = {35, 69, 109, 199, 349, 699};

    private static PlayBillingService current;
    private final Application app;
    private final Map<String, JSONObject> owned = new LinkedHashMap<>(); // purchase token -> purchase, until consumed
    private String payToken;

    private PlayBillingService(Application app) {
        this.app = app;
    }

    /** A test's own call: the next purchase is paid, with this purchase token (else the user cancels it). */
    public static void payNext(String purchaseToken) {
        synchronized (current) {
            current.payToken = purchaseToken;
        }
    }

    /** Makes the Play Store's billing service known to the package manager and bindable, with its purchase screen. */
    static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName service = new ComponentName(PACKAGE, PlayBillingService.class.getName());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(ACTION));
        ActivityInfo screen = packages.addActivityIfNotPresent(new ComponentName(PACKAGE, PurchaseScreen.class.getName()));
        screen.theme = android.R.style.Theme_Translucent_NoTitleBar; // a sheet over the app's screen
        packages.addOrUpdateActivity(screen);
        current = new PlayBillingService(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(PACKAGE).setComponent(service), service, current);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IS_BILLING_SUPPORTED && code != GET_PRODUCT_DETAILS && code != GET_BUY_INTENT && code != GET_PURCHASES
                && code != CONSUME) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the API version
        data.readString(); // the app's package
        reply.writeNoException();
        try {
            if (code == IS_BILLING_SUPPORTED) {
                reply.writeInt(OK);
                return true;
            }
            Bundle answer = code == GET_PRODUCT_DETAILS ? productDetails(data.readString(), bundle(data).getStringArrayList("ITEM_ID_LIST"))
                    : code == GET_BUY_INTENT ? buyIntent(data.readString())
                    : code == GET_PURCHASES ? purchases()
                    : answer(consume(data.readString()));
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle bundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    }

    private static Bundle answer(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }

    private static Bundle productDetails(String type, List<String> ids) throws JSONException {
        ArrayList<String> details = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            int baht = PRICE_TIERS[Math.min(i, PRICE_TIERS.length - 1)];
            details.add(new JSONObject().put("productId", ids.get(i)).put("type", type).put("title", ids.get(i))
                    .put("name", ids.get(i)).put("description", "")
                    .put("oneTimePurchaseOfferDetails", new JSONObject().put("priceAmountMicros", baht * 1_000_000L)
                            .put("priceCurrencyCode", "THB").put("formattedPrice", "฿" + baht + ".00")).toString());
        }
        Bundle answer = answer(OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    private Bundle buyIntent(String productId) {
        Intent screen = new Intent().setComponent(new ComponentName(PACKAGE, PurchaseScreen.class.getName()))
                .putExtra("productId", productId);
        Bundle answer = answer(OK);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, screen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    /** The purchase as the screen ends it: bought with the token a test set (once), else null (cancelled). */
    private synchronized JSONObject buy(String productId) throws JSONException {
        if (payToken == null) return null;
        JSONObject purchase = new JSONObject().put("orderId", "GPA." + payToken).put("packageName", app.getPackageName())
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", payToken).put("quantity", 1).put("acknowledged", false);
        owned.put(payToken, purchase);
        payToken = null;
        return purchase;
    }

    private synchronized Bundle purchases() throws JSONException {
        ArrayList<String> products = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (JSONObject purchase : owned.values()) {
            products.add(purchase.getString("productId"));
            data.add(purchase.toString());
            signatures.add(""); // no key here to sign with
        }
        Bundle answer = answer(OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", products);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    private synchronized int consume(String purchaseToken) {
        return owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED;
    }

    /** Play's purchase screen: ends at once, with the purchase if a test set it to pay, else cancelled by the user. */
    public static final class PurchaseScreen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            JSONObject purchase;
            try {
                purchase = current.buy(getIntent().getStringExtra("productId"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Intent result = new Intent().putExtra("RESPONSE_CODE", purchase == null ? USER_CANCELED : OK);
            if (purchase != null) result.putExtra("INAPP_PURCHASE_DATA", purchase.toString()).putExtra("INAPP_DATA_SIGNATURE", "");
            setResult(purchase == null ? RESULT_CANCELED : RESULT_OK, result);
            finish();
        }
    }
}
