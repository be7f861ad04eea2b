/*
 * Single-method callback for a request to open the terms and conditions.
 */
package coin

interface TermsListener {
    fun onClickOpenTermsAndConditions()
}
