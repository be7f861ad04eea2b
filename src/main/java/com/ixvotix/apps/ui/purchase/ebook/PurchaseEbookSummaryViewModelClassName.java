/*
 * Returns the purchase summary view model's fully qualified class name as a constant.
 */
package com.ixvotix.apps.ui.purchase.ebook;

public final class PurchaseEbookSummaryViewModelClassName {
    public static String provide() {
        return "com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModel";
    }
}
