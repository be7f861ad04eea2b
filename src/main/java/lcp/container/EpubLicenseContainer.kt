package lcp.container

/**
 * A container managing a `META-INF/license.lcpl` file in an EPUB publication.
 */
class EpubLicenseContainer constructor(
    epub: String
) : ZipLicenseContainer(epub, "META-INF/license.lcpl")
