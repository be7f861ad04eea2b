// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared

/** Folders (under the app's files dir) of what the reader injects into the publication's pages. */
enum class Injectable(val rawValue: String) {
    Style("styles")
}
