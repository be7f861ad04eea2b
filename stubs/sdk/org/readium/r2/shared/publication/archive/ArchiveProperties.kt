// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication.archive

import org.json.JSONObject

/** How a resource is stored in its archive. */
data class ArchiveProperties(val entryLength: Long, val isEntryCompressed: Boolean) {
    companion object {
        /** Null when [json] lacks either value. */
        fun fromJSON(json: JSONObject?): ArchiveProperties? {
            if (json == null || !json.has("entryLength") || !json.has("isEntryCompressed")) return null
            return ArchiveProperties(json.optLong("entryLength"), json.optBoolean("isEntryCompressed"))
        }
    }
}
