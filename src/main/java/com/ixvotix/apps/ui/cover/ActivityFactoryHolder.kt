/*
 * Lazily returns the host activity's default ViewModel factory, for activity-scoped ViewModels
 * requested from a fragment.
 */
package com.ixvotix.apps.ui.cover

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityFactoryHolder(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Looked up on each call, and requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
        .let { activity -> activity.defaultViewModelProviderFactory }
}
