/*
 * Injection method the generated component implements for VisitingHistoryEditActivity instances.
 */
package com.ixvotix.apps.ui.visitingHistory;

public interface VisitingHistoryEditActivityComponent {

    void injectVisitingHistoryEditActivity(VisitingHistoryEditActivity visitingHistoryEditActivity);

}
