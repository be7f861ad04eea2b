/*
 * Holds process-wide mutable values in a companion object; TokenManager.load writes loadTypeDebug,
 * refreshToken, accessToken and isLoadTokenEmpty.
 */
package com.ixvotix.DDAL.helpers

class DebugLogUtils {
    companion object {
        var isTokenEmptyDebug: Boolean = false
        var loadTypeDebug: String = ""
        var isRequiredMemberTokenDebug: Boolean = false
        var isLoadTokenEmpty: Boolean = false
        var refreshToken: String? = null
        var accessToken: String? = null

    }
}
