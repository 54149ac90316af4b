// Stand-in for anjlab's In-App Billing v3 library (com.anjlab.android.iab.v3), which is not served
// here and needs the Play Store: nothing can be bought, so every product answers unpaid and
// purchase() reports the store as unavailable. Only tests may declare owned products, through the
// system property "billing.owned" (product ids separated by commas).
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

public class BillingProcessor {

    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public void initialize() {
        handler.onBillingInitialized();
    }

    public boolean isPurchased(String productId) {
        return Arrays.asList(System.getProperty("billing.owned", "").split(",")).contains(productId);
    }

    /** An owned product is reported as purchased again; any other fails: there is no store. */
    public boolean purchase(Activity activity, String productId) {
        if (isPurchased(productId)) {
            handler.onProductPurchased(productId, new TransactionDetails(productId));
            return true;
        }
        handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        return false;
    }
}
