/*
 * Chooses a LicenseContainer implementation for a file from its media type, sniffing the type from
 * the file when it is not given.
 */
package lcp.container

import org.readium.r2.lcp.LcpException
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * Throws OpenFailed when no media type can be detected from the file and the hint list.
 */
suspend fun createLicenseContainer(filepath: String, mediaTypes: List<String> = emptyList()) : LicenseContainer {

    return createLicenseContainer(filepath, MediaType.ofFile(filepath, mediaTypes, emptyList())
        ?: throw LcpException.Container.OpenFailed)
}

fun createLicenseContainer(filepath: String, mediaType: MediaType) : LicenseContainer {
    // EPUB uses META-INF/license.lcpl inside the archive, a license document is the file itself,
    // and any other type is treated as a zip with license.lcpl at its root.
    return when (mediaType) {
        MediaType.EPUB -> {
            EpubLicenseContainer(filepath)
        }
        MediaType.LCP_LICENSE_DOCUMENT -> {
            LicenseDocumentContainer(filepath)
        }
        else -> {
            PlainLicenseContainer(filepath)
        }
    }
}
