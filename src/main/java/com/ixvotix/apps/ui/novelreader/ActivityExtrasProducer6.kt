/*
 * Supplies ViewModel creation extras, taking the given producer's result when there is one and the
 * host activity's defaults otherwise.
 */
package com.ixvotix.apps.ui.novelreader

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProducer6(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * A null producer and a null result both fall back; requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
