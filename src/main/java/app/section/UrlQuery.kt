/*
 * Appends a query, adding '?' if absent; null or empty leaves the string unchanged.
 */
package app.section

fun String.addQueryToString(query: String?): String =
    if (query.isNullOrEmpty()) {
        this
    } else {
        "$this${if (query.startsWith("?")) query else "?$query"}"
    }
