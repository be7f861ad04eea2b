/*
 * Two comment modes, each with its own lowercase string value.
 */
package com.ixvotix.apps.ui.comment

enum class CommentMode(val mode: String) {
    GUEST("guest"), MEMBER("member")
}
