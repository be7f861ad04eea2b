/*
 * Comment kinds, each carrying the string sent as an analytics parameter value.
 */
package com.ixvotix.apps.libraries.firebase

enum class CommentType(val value: String) {
    MESSAGE("1"),
    MESSAGE_STICKER("2")
}
