/*
 * Three line-spacing choices for the reader: low, medium, high.
 */
package com.ixvotix.apps.ui.ebookepub

enum class LineHeight  {
    LOW,
    MEDIUM,
    HIGH
}
