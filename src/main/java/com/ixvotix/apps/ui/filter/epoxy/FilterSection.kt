/*
 * Holds the stable Epoxy ids for the four filter sections; each id equals its constant's name.
 */
package com.ixvotix.apps.ui.filter.epoxy

enum class FilterSection(val id : String) {
    CATEGORY("CATEGORY"),
    NOVEL_TYPE("NOVEL_TYPE"),
    NOVEL_STATUS("NOVEL_STATUS"),
    NOVEL_ORDER("NOVEL_ORDER"),
}
