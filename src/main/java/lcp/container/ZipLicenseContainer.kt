/*
 * Reads one license entry from a zip archive and replaces it by rebuilding the archive. Reading
 * runs open, lookup and load stages, each with its own LcpException. Writing copies the archive
 * aside, drops any old entry and writes a new archive back to the original path.
 */
package lcp.container

import java.io.File
import java.util.zip.ZipFile

import org.readium.r2.lcp.LcpException

import org.readium.r2.lcp.license.model.LicenseDocument

import org.zeroturnaround.zip.ZipUtil

/**
 * A container managing a file in a zipped publication.
 */
open class ZipLicenseContainer(private val zip: String, private val pathInZIP: String) : LicenseContainer {

    override fun read(): ByteArray {
        val file = try {
            ZipFile(zip)
        } catch (e: Exception) {
            throw LcpException.Container.OpenFailed
        }

        // Separate try blocks keep open, lookup and read failures distinct for callers.
        val entry = try {
            file.getEntry(pathInZIP)
        } catch (e: Exception) {
            throw LcpException.Container.FileNotFound(pathInZIP)
        }

        return try {
            val inputStream = file.getInputStream(entry)
            inputStream.readBytes()
        } catch (e: Exception) {
            throw LcpException.Container.ReadFailed(pathInZIP)
        }
    }

    override fun write(license: LicenseDocument) {
        try {
            val file = File(zip)
            // Work on a temporary copy, then write the updated archive back to the original path
            val file2 = File(zip + ".tmp")
            // Removes any leftover temporary file, because copyTo fails when its target already
            // exists.
            file2.delete()
            file.copyTo(file2)
            
            file.delete()

            // Removing the existing entry first keeps the archive from ending up with two entries
            // at that path.
            if (ZipUtil.containsEntry(file2, pathInZIP)) {
                ZipUtil.removeEntry(file2, pathInZIP)
            }
            // Writes the copy plus the new entry to the original path, which was deleted above.
            ZipUtil.addEntry(file2, pathInZIP, license.data, file)
            file2.delete()
        } catch (e: Exception) {
            throw LcpException.Container.WriteFailed(pathInZIP)
        }
    }
}
