/*
 * Injection method the generated fragment component implements for VisitingHistoryFragment.
 */
package com.ixvotix.apps.ui.visitingHistory;

public interface VisitingHistoryFragmentComponent {

    void injectVisitingHistoryFragment(VisitingHistoryFragment visitingHistoryFragment);

}
