@file:JvmName("DDResponseErrorKt")

package com.ixvotix.apps.dao

import com.ixvotix.apps.data.model.ErrorListItemDao

// Joins all error messages with ", ", using "" for items without a message.
fun List<ErrorListItemDao>.getErrorMessages(): String {
    // Items with messages "A" and null give "A, "; an empty list gives "".
    return this.toMutableList().joinToString(", ") { it?.message ?: "" }
}
