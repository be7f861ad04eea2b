package lcp.container

/**
 * A container managing a `license.lcpl` file in a zipped publication.
 */
class PlainLicenseContainer(path: String) : ZipLicenseContainer(path, "license.lcpl")
