// Stand-in for the anjlab in-app billing client: billing services are not rebuilt here. There is
// no store, so nothing is ever purchased: purchase() says the store isn't there, isPurchased()
// answers false, and no result handed in unlocks anything.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
    }

    /** No store to connect to, so the handler never hears that billing is initialized. */
    public void initialize() {
    }

    /** @return false: the store isn't there, so no purchase starts */
    public boolean purchase(Activity activity, String productId) {
        return false;
    }

    public boolean isPurchased(String productId) {
        return false;
    }

    /** @return false: no purchase was started here, so no result is billing's */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }
}
