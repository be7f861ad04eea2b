/*
 * Stores an incoming token on DDUser, saves it through TokenManager under client or member keys,
 * and passes it to DDUser's api. A null refreshToken picks the client-credential path, and any
 * other value picks the member path.
 */
package com.ixvotix.DDAL.compatables

import com.ixvotix.DDAL.libraries.TokenManager
import com.ixvotix.DDAL.model.AccessToken
import com.ixvotix.DDAL.model.DDUser

object AuthCompat {

    fun setAccessToken(accessToken: AccessToken) {
        // An empty but non-null refreshToken still takes the member branch, where
        // TokenManager.save throws after storeToken has already been set.
        if (accessToken.refreshToken == null ) { //non member

            DDUser.getInstance().storeToken = accessToken.accessToken
            TokenManager.save(accessToken, TokenManager.Type.CLIENT_CREDENTIAL)
            DDUser.getInstance().api.setToken(accessToken.accessToken, null)

        } else { //member

            DDUser.getInstance().storeToken = accessToken.accessToken
            TokenManager.save(accessToken, TokenManager.Type.MEMBER)
            DDUser.getInstance().api.setMemberedToken(accessToken.accessToken, accessToken.refreshToken)
            DDUser.getInstance().setWaitForSyncUserInfo()
        }

    }

    fun loadAccessToken() {
    }

}
