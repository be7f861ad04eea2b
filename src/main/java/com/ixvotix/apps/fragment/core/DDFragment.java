/*
 * Adds nothing to BaseFragment; it inherits the lazy request handler and toolbar helpers.
 */
package com.ixvotix.apps.fragment.core;

public class DDFragment extends BaseFragment {

}
