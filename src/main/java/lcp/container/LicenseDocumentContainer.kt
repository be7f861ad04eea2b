/*
 * Reads and writes a standalone license file as whole byte arrays, turning I/O failures into
 * LcpException errors.
 */
package lcp.container

import java.io.File

import org.readium.r2.lcp.LcpException

import org.readium.r2.lcp.license.model.LicenseDocument

/**
 * A container managing a `.lcpl` file.
 */
class LicenseDocumentContainer(lcpl: String) : LicenseContainer {

    private val path: String = lcpl

    /**
     * Any read error, including a missing file, becomes OpenFailed.
     */
    override fun read(): ByteArray {
        return try {
            File(path).readBytes()
        } catch (e: Exception) {
            throw LcpException.Container.OpenFailed
        }
    }

    /**
     * Replaces the entire file with the license's raw data; failures report the file path.
     */
    override fun write(license: LicenseDocument) {
        try {
            File(path).writeBytes(license.data)
        } catch (e: Exception) {
            throw LcpException.Container.WriteFailed(path)
        }
    }
}
