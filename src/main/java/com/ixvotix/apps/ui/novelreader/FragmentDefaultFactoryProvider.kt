/*
 * Supplies the host activity's default view model factory, so the fragment's view models are
 * created the way the activity's are.
 */
package com.ixvotix.apps.ui.novelreader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
