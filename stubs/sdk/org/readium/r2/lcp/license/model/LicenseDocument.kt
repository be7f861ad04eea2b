// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-lcp 2.x): not served by the registry.
package org.readium.r2.lcp.license.model

/** An LCP licence document, kept as its raw JSON [data]. */
class LicenseDocument(val data: ByteArray)
