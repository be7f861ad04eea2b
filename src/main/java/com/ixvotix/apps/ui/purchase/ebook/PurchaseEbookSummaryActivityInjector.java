/*
 * PurchaseEbookSummaryActivityBase.inject() casts generatedComponent() to this and calls it.
 */
package com.ixvotix.apps.ui.purchase.ebook;

public interface PurchaseEbookSummaryActivityInjector {
    void injectPurchaseEbookSummaryActivity(PurchaseEbookSummaryActivity activity);
}
