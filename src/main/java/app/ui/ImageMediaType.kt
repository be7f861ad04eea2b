/*
 * MIME filters for content picking; IMAGE matches any image subtype.
 */
package app.ui

enum class ImageMediaType(val type: String) {
    IMAGE("image/*")
}
