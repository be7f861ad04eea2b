/*
 * Callback a host implements to open the terms and conditions.
 */
package com.ixvotix.apps.ui.wallet

interface TermsAndConditionsHandler {
    fun onClickOpenTermsAndConditions()
}
