// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication

/** What a publication holds: its [metadata], the [readingOrder] of its pages, its other [resources] and its table of contents. */
data class Manifest(
    val metadata: Metadata,
    val readingOrder: List<Link> = emptyList(),
    val resources: List<Link> = emptyList(),
    val tableOfContents: List<Link> = emptyList()
)

data class Metadata(
    val identifier: String? = null,
    val localizedTitle: LocalizedString,
    val languages: List<String> = emptyList(),
    val conformsTo: Set<Publication.Profile> = emptySet()
) {
    val title: String get() = localizedTitle.string
}

data class LocalizedString(val string: String) {
    override fun toString(): String = string
}
