/*
 * Callback with one method, signalling that a fragment was destroyed.
 */
package com.ixvotix.apps.ui.ebookepub

interface FragmentDestroyListener {
    fun onFragmentDestroyed()
}
