// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared

/** The reader settings that a publication's UI preset may show or hide, with their CSS variables. */
enum class ReadiumCSSName(val ref: String) {
    fontSize("--USER__fontSize"),
    fontFamily("--USER__fontFamily"),
    fontOverride("--USER__fontOverride"),
    appearance("--USER__appearance"),
    scroll("--USER__scroll"),
    advancedSettings("--USER__advancedSettings"),
    pageMargins("--USER__pageMargins"),
    lineHeight("--USER__lineHeight"),
    letterSpacing("--USER__letterSpacing");

    companion object {
        fun ref(name: String): ReadiumCSSName = valueOf(name)
    }
}
