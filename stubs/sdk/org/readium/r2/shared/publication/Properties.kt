// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The properties of a link, e.g. "layout" -> "fixed". */
@Parcelize
data class Properties(val otherProperties: Map<String, @RawValue Any?> = emptyMap()) : Parcelable {

    operator fun get(key: String): Any? = otherProperties[key]
}
