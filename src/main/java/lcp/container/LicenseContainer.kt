package lcp.container

import org.readium.r2.lcp.license.model.LicenseDocument

/**
 * A container managing a `license.lcpl` file, either alone or in a zipped publication.
 */
interface LicenseContainer {

    /**
     * Returns the current license data.
     * @return Data containing the license. Note that it might result in a copy depending of the
     * container.
     */
    fun read(): ByteArray

    /**
     * Saves the given [LicenseDocument] in the underlying container.
     */
    fun write(license: LicenseDocument)
}
