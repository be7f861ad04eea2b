/*
 * Declares the method EbookSeriesSeeAllHiltActivity.inject calls on its component, passing itself.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList;

public interface EbookSeriesSeeAllActivityComponent {
  void injectEbookSeriesSeeAllActivity(EbookSeriesSeeAllActivity activity);
}
