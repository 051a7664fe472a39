// Stands for Google Play Billing (com.android.billingclient:billing), which Maven Central does not serve:
// the client connects at once and answers on the main thread from GooglePlayStore, where only a
// test's own call puts products and purchases; a purchase flow without such a purchase is cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every call by posting onto the main looper, with products and purchases read from
 * GooglePlayStore instead of the Play Store service; no query, flow, consume or acknowledgement
 * checks the ready flag, whereas the real client answers SERVICE_DISCONNECTED while not connected.
 */
public class BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds with OK on the next main-loop turn, while the real client binds to the Play
     * Store service and can fail or disconnect later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    /**
     * Only clears the flag, so later calls still answer, unlike the real client.
     */
    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        main.post(() -> {
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productType.equals(GooglePlayStore.products.get(product.productId))) {
                    found.add(GooglePlayStore.details(product.productId));
                }
            }
            responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        main.post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (String sku : params.skusList) {
                if (params.skuType.equals(GooglePlayStore.products.get(sku))) {
                    found.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + params.skuType + "\"}"));
                }
            }
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
        });
    }

    /** The flow's answer arrives through the PurchasesUpdatedListener: paid only with a purchase a test set, else cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        main.post(() -> {
            if (GooglePlayStore.owns(productId)) {
                listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
                return;
            }
            Purchase purchase;
            try {
                purchase = GooglePlayStore.buy(productId, params);
            } catch (Exception e) {
                listener.onPurchasesUpdated(result(BillingResponseCode.ERROR), null);
                return;
            }
            if (purchase == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.productType, responseListener);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), GooglePlayStore.of(GooglePlayStore.owned, productType)));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        queryPurchaseHistoryAsync(params.productType, responseListener);
    }

    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener responseListener) {
        main.post(() -> {
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            for (Purchase purchase : GooglePlayStore.of(GooglePlayStore.history, productType)) {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
            responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
        });
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> {
            Purchase purchase = GooglePlayStore.find(params.purchaseToken);
            if (purchase != null) GooglePlayStore.owned.remove(purchase);
            responseListener.onConsumeResponse(result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> {
            Purchase purchase = GooglePlayStore.find(params.purchaseToken);
            int code = BillingResponseCode.ITEM_NOT_OWNED;
            try {
                if (purchase != null) {
                    GooglePlayStore.acknowledge(purchase);
                    code = BillingResponseCode.OK;
                }
            } catch (Exception e) {
                code = BillingResponseCode.ERROR;
            }
            responseListener.onAcknowledgePurchaseResponse(result(code));
        });
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub, while the real builder records that pending purchases are
         * supported.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Holds only five of the real codes, with the same values.
     */
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
