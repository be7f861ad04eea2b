/*
 * Numeric product kinds that purchase calls and analytics branch on.
 */
package com.ixvotix.apps.ui.purchase

enum class ProductType(val value: Int) {
    PACKAGE(1),
    CHAPTER_EA(2),
    CHAPTER_LOCKED(3)
}
