// Stand-in for anjlab's In-App Billing v3 library (com.anjlab.android.iab.v3): the product a
// purchase was reported for.
package com.anjlab.android.iab.v3;

public class TransactionDetails {

    public final String productId;

    public TransactionDetails(String productId) {
        this.productId = productId;
    }
}
