/*
 * Supplies CreationExtras for ViewModel creation: the caller's producer when one is given,
 * otherwise the host activity's default extras.
 */
package com.ixvotix.apps.ui.cover

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class FragmentExtrasLookup(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * The producer returns a non-null value, so only a null producer reaches the activity
     * fallback, which throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().let { activity -> activity.defaultViewModelCreationExtras }
}
