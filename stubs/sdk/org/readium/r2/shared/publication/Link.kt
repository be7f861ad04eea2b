// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A resource of a publication, or an entry of its table of contents (then possibly with [children]). */
@Parcelize
data class Link(
    val href: String,
    val type: String? = null,
    val title: String? = null,
    val rels: Set<String> = emptySet(),
    val properties: Properties = Properties(),
    val children: List<Link> = emptyList()
) : Parcelable

/** The index of the first link whose href is [href] (fragments aside), or null when there is none. */
fun List<Link>.indexOfFirstWithHref(href: String): Int? =
    indexOfFirst { it.href.substringBefore('#') == href.substringBefore('#') }.takeIf { it >= 0 }
