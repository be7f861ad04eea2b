/*
 * Called by the list fragment base's inject() with a DaldaLioNovelProductFragment.
 */
package com.ixvotix.apps.ui.daldaLio;

public interface DaldaLioNovelProductListFragmentInjector {
    void injectDaldaLioNovelProductListFragment(DaldaLioNovelProductFragment fragment);
}
