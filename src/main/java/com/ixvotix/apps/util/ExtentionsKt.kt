/*
 * Runs a block on a binding, then applies pending bindings immediately.
 */
@file:JvmName("ExtentionsKt")

package com.ixvotix.apps.util

import androidx.databinding.ViewDataBinding

inline fun <T : ViewDataBinding> T.executeAfter(block: T.() -> Unit) {
    block()
    executePendingBindings()
}
