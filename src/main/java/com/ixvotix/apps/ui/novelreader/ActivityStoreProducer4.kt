/*
 * Yields the host activity's ViewModelStore, scoping view models to the activity so that its
 * fragments share them.
 */
package com.ixvotix.apps.ui.novelreader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityStoreProducer4(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
