/*
 * Reader background themes, each with an integer label 0–2.
 */
package com.ixvotix.apps.ui.ebookepub

enum class BackgroundMode(val label: Int){
    LIGHT_MODE(0),
    SEPIA_MODE(1),
    NIGHT_MODE(2)
}
