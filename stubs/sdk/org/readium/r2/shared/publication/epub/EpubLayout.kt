// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication.epub

enum class EpubLayout(val value: String) {
    FIXED("fixed"),
    REFLOWABLE("reflowable");

    companion object {
        /** The layout named [value], or null for any other value. */
        operator fun invoke(value: String?): EpubLayout? = values().firstOrNull { it.value == value }
    }
}
