/*
 * Registers or revokes the FCM token on the server through the v20 API client, and each call
 * returns a cold Flow that emits one Boolean. A logged-out user gets false without any network
 * call. True means an HTTP success whose body data reports acknowledged. Any other response or
 * exception gives false, while coroutine cancellation is rethrown.
 */
package app.notification3

import app.api2.ApiClient
import app.session.UserManager
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class NotificationTokenRepository {

    /**
     * Built once per repository instance from the default v20 client, and both methods share it.
     */
    val apiService =
        AppApiClient(
            ApiClient.defaultV20()
        )

    fun registerFCMTokenToServer(): Flow<Boolean> = flow {
        Timber.tag("TAG_NOTIFICATION").d("registerFCMTokenToServer")
        if (!UserManager.getInstance().isLogin()) return@flow emit(false)
        return@flow emit(try {
            val response = apiService.notificationService.registerToken()
            if (response.isSuccessful && response.body()?.data?.acknowledged == true) {
                Timber.tag("TAG_NOTIFICATION").d("Register FCM Token To Server Success ***.")
                true
            } else {
                Timber.tag("TAG_NOTIFICATION").d("Register FCM Token To Server Fail !!!.")
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TAG_NOTIFICATION").d("NotificationTokenRepository registerFCMTokenToServer : ${e.localizedMessage ?: "An unexpected error occurred"}")
            false
        })
    }

    suspend fun revokeFCMTokenFromServer(): Flow<Boolean> = flow {
        if (!UserManager.getInstance().isLogin()) return@flow emit(false)
        Timber.tag("TAG_NOTIFICATION").d("revokeFCMTokenFromServer")
        emit(try {
            val response = apiService.notificationService.revokeToken()
            // A null body or null data counts as failure, because the safe-call chain then
            // compares null with true.
            if (response.isSuccessful && response.body()?.data?.acknowledged == true) {
                Timber.tag("TAG_NOTIFICATION").d("Revoke FCM Token From Server Success ***.")
                true
            } else {
                Timber.tag("TAG_NOTIFICATION").d("Revoke FCM Token From Server Fail !!!.")
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TAG_NOTIFICATION").d("NotificationTokenRepository revokeFCMTokenFromServer : ${e.localizedMessage ?: "An unexpected error occurred"}")
            false
        })
    }
}
