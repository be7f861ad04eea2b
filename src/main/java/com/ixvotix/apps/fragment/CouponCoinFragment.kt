/*
 * Empty fragment that adds nothing to BaseFragment.
 */
package com.ixvotix.apps.fragment

import com.ixvotix.apps.fragment.core.BaseFragment

class CouponCoinFragment : BaseFragment() {
}
