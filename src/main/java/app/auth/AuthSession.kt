/*
 * Saves an access token in UserManager and TokenStore and hands it to the connector API, by one of
 * two paths picked by the refresh token.
 */
package app.auth

import app.session.UserManager
import com.ixvotix.DDAL.libraries.TokenStore
import com.ixvotix.DDAL.model.AccessToken

object AuthSession {
    fun setAccessToken(accessToken: AccessToken) {
        // A token without a refresh token is saved and set as a client credential; one with a
        // refresh token is saved as a member token, and setWaitForSyncUserInfo is called
        // afterwards.
        if (accessToken.refreshToken == null) {
            UserManager.getInstance().setStoreToken(accessToken.accessToken)
            TokenStore.save(accessToken, TokenStore.TokenType.CLIENT_CREDENTIAL)
            UserManager.getInstance().connectorApi.setToken(accessToken.accessToken, null)
        } else {
            UserManager.getInstance().setStoreToken(accessToken.accessToken)
            TokenStore.save(accessToken, TokenStore.TokenType.MEMBER)
            UserManager.getInstance()
                .connectorApi
                .setMemberedToken(accessToken.accessToken, accessToken.refreshToken)
            UserManager.getInstance().setWaitForSyncUserInfo()
        }
    }
}
