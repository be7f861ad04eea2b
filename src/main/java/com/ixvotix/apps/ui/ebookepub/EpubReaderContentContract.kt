/*
 * Packs and unpacks a Locator in a Bundle for fragment results sent under REQUEST_KEY.
 */
package com.ixvotix.apps.ui.ebookepub

import android.os.Bundle
import org.readium.r2.shared.publication.Locator

internal object EpubReaderContentContract {
    val REQUEST_KEY: String = EpubReaderContentContract::class.java.name
    data class Result(val destination: Locator)

    fun createResult(locator: Locator): Bundle {
        return Bundle().apply {
            putParcelable("locator", locator)
        }
    }

    fun parseResult(result: Bundle): Result = Result(
        requireNotNull(result.getParcelable("locator"))
    )
}
