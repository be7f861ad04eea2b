/*
 * Resolves the host activity's default ViewModel factory only when invoked; requireActivity throws
 * IllegalStateException if the fragment is not attached then.
 */
package com.ixvotix.apps.ui.novelreader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityFactoryProducer6(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
