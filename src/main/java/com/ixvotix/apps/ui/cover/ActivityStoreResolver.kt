/*
 * Lazily returns the host activity's ViewModelStore, so ViewModels obtained from a fragment share
 * the activity's scope.
 */
package com.ixvotix.apps.ui.cover

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityStoreResolver(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is not attached when this runs.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity()
        .let { activity -> activity.viewModelStore }
}
