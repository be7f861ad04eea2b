/*
 * Target of the view pager base's inject(), receiving a DaldaLioListViewPagerFragment.
 */
package com.ixvotix.apps.ui.daldaLio;

public interface DaldaLioNovelProductViewPagerFragmentInjector {
    void injectDaldaLioNovelProductViewPagerFragment(DaldaLioListViewPagerFragment fragment);
}
