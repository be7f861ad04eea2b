/*
 * Two named image states, with no values or behavior attached to either.
 */
package com.ixvotix.apps.ui.novelcommon

enum class ImageStateType {
    SOMSOM_CRY,
    SOMSOM_RECOMMEND,
}
