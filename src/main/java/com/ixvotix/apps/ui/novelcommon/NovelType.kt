/*
 * Card layout choices, each carrying its own name as a string value.
 */
package com.ixvotix.apps.ui.novelcommon

class NovelType {
    enum class CardType(val value: String) {
        VERTICAL("VERTICAL"),
        HORIZONTAL("HORIZONTAL"),
    }
}
