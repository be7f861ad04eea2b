/*
 * Returns the fully qualified summary view model class name as a constant string.
 */
package com.ixvotix.apps.ui.daldaLio;

public final class DaldaLioSummaryViewModelClassName {
    public static String provide() {
        return "com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModel";
    }
}
