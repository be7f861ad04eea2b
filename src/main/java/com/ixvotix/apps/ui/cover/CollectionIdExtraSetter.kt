/*
 * Intent configurator that stores the given collection id as a string extra under a fixed key,
 * which the reading side must match exactly.
 */
package com.ixvotix.apps.ui.cover

import android.content.Intent
import kotlin.jvm.functions.Function1

internal class CollectionIdExtraSetter(private val collectionId: String) :
    Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
    }
}
