// Stands for the Google Play Store's side of Play Billing, which cannot be reached here: the
// products on sale and the purchases the account owns. Nothing is on sale and nothing is owned
// until a test's own call puts it there; a purchase flow is cancelled unless a test set the
// purchase it completes with (setNextPurchase). The backend stand-in asks it whether it made a purchase (made).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GooglePlayStore {
    static final Map<String, String> products = new LinkedHashMap<>();   // product id -> type
    static final List<Purchase> owned = new ArrayList<>();
    static final List<Purchase> history = new CopyOnWriteArrayList<>();
    private static String nextPurchaseToken;

    private GooglePlayStore() {
    }

    /** Puts a product of the given type ("inapp" or "subs") on sale. */
    public static void addProduct(String productId, String productType) {
        products.put(productId, productType);
    }

    /** The next purchase flow completes, paid, with this purchase token; every other flow is cancelled. */
    public static void setNextPurchase(String purchaseToken) {
        nextPurchaseToken = purchaseToken;
    }

    public static void reset() {
        products.clear();
        owned.clear();
        history.clear();
        nextPurchaseToken = null;
    }

    static ProductDetails details(String productId) {
        String type = products.get(productId);
        List<ProductDetails.SubscriptionOfferDetails> offers = null;
        if (BillingClient.ProductType.SUBS.equals(type)) {
            offers = new ArrayList<>();
            offers.add(new ProductDetails.SubscriptionOfferDetails("offer-" + productId));
        }
        return new ProductDetails(productId, type, offers);
    }

    static Purchase find(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }

    /** Whether a purchase flow made a purchase of productId with this token. */
    public static boolean made(String purchaseToken, String productId) {
        for (Purchase purchase : history) {
            if (purchase.getPurchaseToken().equals(purchaseToken) && purchase.getProducts().contains(productId)) return true;
        }
        return false;
    }

    static boolean owns(String productId) {
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(productId)) return true;
        }
        return false;
    }

    /** Completes a flow for productId: the purchase a test set, or null when there is none (cancelled). */
    static Purchase buy(String productId, BillingFlowParams params) throws JSONException {
        if (nextPurchaseToken == null) return null;
        JSONObject json = new JSONObject()
                .put("orderId", "GPA." + nextPurchaseToken)
                .put("productIds", new JSONArray().put(productId))
                .put("purchaseToken", nextPurchaseToken)
                .put("purchaseState", 0)
                .put("acknowledged", false)
                .put("autoRenewing", BillingClient.ProductType.SUBS.equals(products.get(productId)))
                .put("obfuscatedAccountId", params.obfuscatedAccountId)
                .put("obfuscatedProfileId", params.obfuscatedProfileId);
        nextPurchaseToken = null;
        Purchase purchase = new Purchase(json.toString(), "");
        owned.add(purchase);
        history.add(purchase);
        return purchase;
    }

    static void acknowledge(Purchase purchase) throws JSONException {
        owned.set(owned.indexOf(purchase), new Purchase(new JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString(), ""));
    }

    static List<Purchase> of(List<Purchase> purchases, String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (productType.equals(products.get(purchase.getProducts().get(0)))) found.add(purchase);
        }
        return found;
    }
}
