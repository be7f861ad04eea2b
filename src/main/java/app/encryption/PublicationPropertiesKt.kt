/*
 * Reads the "encrypted" entry of Readium publication properties as an Encryption object, or null
 * when the entry is missing or not a map.
 */
package app.encryption

import org.json.JSONObject
import org.readium.r2.shared.publication.Properties
import org.readium.r2.shared.publication.encryption.Encryption

val Properties.encryption: Encryption?
    get() {
        val encryptionMap = this["encrypted"] as? Map<*, *>
        return encryptionMap?.let { Encryption.fromJSON(JSONObject(it)) }
    }
