// Stand-in for the anjlab billing client's purchase details (see BillingProcessor): no purchase
// is ever made, so none is ever given out.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
