/*
 * Declares the call through which HiltBlockUserListFragment injects its concrete fragment.
 */
package com.ixvotix.apps.ui.block;

public interface BlockUserListFragmentComponent {
    void injectBlockUserListFragment(BlockUserListFragment blockUserListFragment);
}
