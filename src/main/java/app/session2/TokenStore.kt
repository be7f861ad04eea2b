/*
 * Holds access and refresh tokens plus several debug flags in companion-object state shared by
 * every caller, written only through the setters.
 */
package app.session2

class TokenStore {
    /**
     * No getters are declared, so the stored values can be read only inside TokenStore.
     */
    companion object {
        private var requiredMemberTokenDebug = false
        private var tokenEmptyDebug = false
        private var loadTokenEmpty = false
        private var refreshToken: String? = null
        private var accessToken: String? = null
        private var loadTypeDebug = ""

        /**
         * Passing null clears the stored token, and setRefreshToken behaves the same way.
         */
        fun setAccessToken(accessToken: String?) {
            this.accessToken = accessToken
        }

        fun setRefreshToken(refreshToken: String?) {
            this.refreshToken = refreshToken
        }

        fun setLoadTypeDebug(mode: String) {
            loadTypeDebug = mode
        }

        fun setTokenEmptyDebug(isEmpty: Boolean) {
            tokenEmptyDebug = isEmpty
        }

        fun setLoadTokenEmpty(isEmpty: Boolean) {
            loadTokenEmpty = isEmpty
        }

        fun setRequiredMemberTokenDebug(isTokenRequired: Boolean) {
            requiredMemberTokenDebug = isTokenRequired
        }
    }
}
