// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication.encryption

import org.json.JSONObject

/** How a resource is encrypted. */
data class Encryption(
    val algorithm: String,
    val compression: String? = null,
    val originalLength: Long? = null,
    val profile: String? = null,
    val scheme: String? = null
) {
    companion object {
        /** Null when [json] names no algorithm. */
        fun fromJSON(json: JSONObject?): Encryption? {
            val algorithm = json?.optString("algorithm")?.takeIf { it.isNotEmpty() } ?: return null
            return Encryption(
                algorithm = algorithm,
                compression = json.optString("compression").takeIf { it.isNotEmpty() },
                originalLength = json.optLong("originalLength", -1).takeIf { it >= 0 },
                profile = json.optString("profile").takeIf { it.isNotEmpty() },
                scheme = json.optString("scheme").takeIf { it.isNotEmpty() }
            )
        }
    }
}
