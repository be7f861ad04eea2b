@file:JvmName("ApiOrigin")

package app.api

private val originPart = Regex("^https?://[^/?#]*", RegexOption.IGNORE_CASE)

/**
 * The one setting for every address the app builds from a literal host: the Java system property
 * "api.origin" (e.g. http://localhost:8089). Set, the url's scheme://host[:port] is replaced by it
 * and the rest is kept, so "https://host/api/v2.0/" becomes "http://localhost:8089/api/v2.0/".
 * Unset or blank, the url is returned as written.
 */
fun withApiOrigin(url: String): String {
    val origin = System.getProperty("api.origin")?.trim()?.trimEnd('/')
    if (origin.isNullOrEmpty()) return url
    val match = originPart.find(url) ?: return url
    return origin + url.substring(match.range.last + 1)
}
