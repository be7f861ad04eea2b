/*
 * Reads the "archive" entry of a Readium publication's Properties as ArchiveProperties when that
 * entry is a map, and gives null otherwise.
 */
package app.reader2

import org.json.JSONObject
import org.readium.r2.shared.publication.Properties
import org.readium.r2.shared.publication.archive.ArchiveProperties

val Properties.archive: ArchiveProperties?
    get() = this["archive"]
            ?.let { it as? Map<*, *> }
            ?.let { ArchiveProperties.fromJSON(JSONObject(it)) }
