/*
 * Callback through which a profile button reports which ProfileButton was tapped.
 */
package com.ixvotix.apps.ui.aboutMe

interface OnProfileButtonClickListener {
    fun onClickListener(buttonId: ProfileButton)
}
