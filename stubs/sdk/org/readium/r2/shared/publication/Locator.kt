// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/** A place in a publication: a resource ([href]) and where in it ([locations]). */
@Parcelize
data class Locator(
    val href: String,
    val type: String,
    val title: String? = null,
    val locations: Locations = Locations(),
    val text: Text = Text()
) : Parcelable {

    /** [progression] is the place in the resource, [totalProgression] in the publication (0 to 1). */
    @Parcelize
    data class Locations(
        val fragments: List<String> = emptyList(),
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null
    ) : Parcelable {

        fun toJSON(): JSONObject = JSONObject().apply {
            if (fragments.isNotEmpty()) put("fragments", JSONArray(fragments))
            progression?.let { put("progression", it) }
            position?.let { put("position", it) }
            totalProgression?.let { put("totalProgression", it) }
        }

        companion object {
            fun fromJSON(json: JSONObject?): Locations {
                val fragments = json?.optJSONArray("fragments")
                // Unlike Readium, which drops a progression or totalProgression outside 0 to 1 and
                // a position below 1, and also reads a single "fragment" key, this stub keeps any
                // number it finds and reads only a "fragments" array.
                return Locations(
                    fragments = fragments?.let { array -> List(array.length()) { array.getString(it) } } ?: emptyList(),
                    progression = json?.doubleOrNull("progression"),
                    position = json?.doubleOrNull("position")?.toInt(),
                    totalProgression = json?.doubleOrNull("totalProgression")
                )
            }
        }
    }

    /** The text around the place: [before] it, the [highlight]ed part and [after] it. */
    @Parcelize
    data class Text(
        val before: String? = null,
        val highlight: String? = null,
        val after: String? = null
    ) : Parcelable {

        fun toJSON(): JSONObject = JSONObject().apply {
            before?.let { put("before", it) }
            highlight?.let { put("highlight", it) }
            after?.let { put("after", it) }
        }

        companion object {
            fun fromJSON(json: JSONObject?): Text = Text(
                before = json?.stringOrNull("before"),
                highlight = json?.stringOrNull("highlight"),
                after = json?.stringOrNull("after")
            )
        }
    }

    fun toJSON(): JSONObject = JSONObject().apply {
        put("href", href)
        put("type", type)
        title?.let { put("title", it) }
        // Empty locations and text are still written here, as empty objects, whereas Readium
        // leaves them out.
        put("locations", locations.toJSON())
        put("text", text.toJSON())
    }

    companion object {
        /** Null when [json] lacks the href or the type. */
        fun fromJSON(json: JSONObject?): Locator? {
            val href = json?.stringOrNull("href") ?: return null
            val type = json.stringOrNull("type") ?: return null
            return Locator(
                href = href,
                type = type,
                title = json.stringOrNull("title"),
                locations = Locations.fromJSON(json.optJSONObject("locations")),
                text = Text.fromJSON(json.optJSONObject("text"))
            )
        }
    }
}

private fun JSONObject.stringOrNull(name: String): String? = if (isNull(name)) null else optString(name)

private fun JSONObject.doubleOrNull(name: String): Double? =
    if (isNull(name)) null else optDouble(name).takeUnless { it.isNaN() }
