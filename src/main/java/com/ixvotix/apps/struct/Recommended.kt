/*
 * Two-state enum, None or Next, carrying no data or behaviour.
 */
package com.ixvotix.apps.struct

enum class Recommended {
    None, Next
}
