/*
 * Declares a Retrofit client for a single token endpoint. Each method sends a multipart POST to
 * oauth2/access_token with its own query string and set of form parts, and returns an unexecuted
 * Call<AccessToken> that the caller must enqueue or execute. The three getAccessToken overloads
 * differ only in their parameter count, so the caller chooses the flow by which parts it passes.
 */
package com.ixvotix.DDAL.api.services

import com.ixvotix.DDAL.model.AccessToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthService  {
    companion object {
        /**
         * This is the value for the grant_type part. Every part is a RequestBody, so the caller
         * must wrap the string before passing it.
         */
        val GRANT_TYPE_CLIENT_CREDENTIAL = "client_credentials"
        private val passwordGrant = "password"
        private val socialGrant = "social_credentials"
        /**
         * This grant value goes with the four-part overload, the one that also carries
         * refresh_token.
         */
        val GRANT_TYPE_REFRESH = "refresh_token"
    }

    @Multipart
    @POST("oauth2/access_token")
    fun getAccessToken(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("grant_type") grantType: RequestBody
    ): Call<AccessToken>

    @Multipart
    @POST("oauth2/access_token?refreshlogin&delay=0")
    fun getAccessToken(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("grant_type") grantType: RequestBody,
        @Part("refresh_token") refreshToken: RequestBody
    ): Call<AccessToken>

    @Multipart
    @POST("oauth2/access_token?dologin")
    fun getAccessToken(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("grant_type") grantType: RequestBody,
        @Part("username") username: RequestBody,
        @Part("password") password: RequestBody
    ): Call<AccessToken>

    @Multipart
    @POST("oauth2/access_token?twlogin")
    fun getAccessTokenTwitter(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("grant_type") grantType: RequestBody,
        @Part("social") social: RequestBody,
        @Part("twitter_token") twitterToken: RequestBody,
        @Part("twitter_token_secret") twitterTokenSecret: RequestBody
    ): Call<AccessToken>
}
