/*
 * Fetches the Firebase instance ID token in the background and, once it arrives, hooks up the
 * DDUser login flow. The token is kept in MyVar so that the later login handler can read it.
 * activateRegistrationID gives DDUser its API connector and a state listener. On login, that
 * listener loads the favourite lists into FavouriteSession, activates push with the stored ID, and
 * saves user settings. The worker itself does not wait for any of these callbacks.
 */
package com.ixvotix.apps.service

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.ixvotix.DDAL.callbacker.CallbackerJSON
import com.ixvotix.DDAL.helpers.DDUserStateChangeListener
import app.util.JsonWrapper
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.DDAL.model.DDUserStorage
import com.ixvotix.apps.helper.FavouriteSession
import com.ixvotix.apps.model.APINovel
import com.ixvotix.apps.model.APIPush
import com.ixvotix.apps.model.MyVar
import com.ixvotix.apps.model.UserSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import timber.log.Timber

class GetRegistrationIDWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    private val SENDER_ID = "<FCM_SENDER_ID>"
    private var regid: String? = null

    override fun doWork(): Result {
        return registrationIDToWebServer()
    }

    /**
     * Only starts the token request. Result.success() is returned at once, and the listener below
     * runs later, whenever Firebase completes the task.
     */
    private fun registrationIDToWebServer(): Result {
        Timber.d("registration: start")
        val instanceID = FirebaseInstanceId.getInstance()
        instanceID.getInstanceId().addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                // On a failed task nothing is stored and no DDUser listener is installed. The
                // worker's result is already success either way.
                if (!task.isSuccessful) {
                    return
                }
                // The safe calls mean that a null result or a null token skips both the MyVar
                // store and the activation step.
                val token = task.getResult()?.getToken()
                if (token != null) {
                    // The token must be stored before activateRegistrationID runs, because onLogin
                    // reads the ID back from MyVar and not from this local value.
                    MyVar.getInstance().registrationID = token
                    activateRegistrationID()
                }
            }
        })
        return Result.success()
    }

    /**
     * Only registers the connector and the listener. No network call is made until DDUser reports
     * a login.
     */
    private fun activateRegistrationID() {
        (DDUser.getInstance()).setConnectorAPI(APINovel.getInstance())
        (DDUser.getInstance()).setOnStateChangeListener(object : DDUserStateChangeListener() {
            override fun onLogin() {
                Timber.d("DDUser setOnStateChangeListener : onLogin")
                // This request and the myFavorite request are both sent without waiting for each
                // other. Each one writes its own part of FavouriteSession (saveUpdate here,
                // saveList there), in whatever order the responses arrive.
                APINovel.getInstance().notification("favorite", 1, 50, object : CallbackerJSON() {
                    override fun success(data: JsonWrapper) {
                        Timber.d("Call api notification success.")
                        FavouriteSession.getInstance().saveUpdate(data.get("data").get("list"))
                    }

                    override fun fail(data: JsonWrapper?) {
                        Timber.d("Call api notification failure.")
                        super.fail(data)
                    }
                })
                APINovel.getInstance().myFavorite(1, 20, object : CallbackerJSON() {
                    override fun success(data: JsonWrapper) {
                        Timber.d("Call api my favorite success.")
                        FavouriteSession.getInstance().saveList(data.get("data").get("list"))
                    }

                    override fun fail(status: Int, msg: String) {
                        Timber.d("Call api my favorite failure.")
                    }

                    override fun noConnection() {
                        Timber.d("Call api my favorite no internet connection.")
                    }
                })
                // Read again from MyVar at login time, so this is the most recently stored token.
                val registrationID = MyVar.getInstance().registrationID
                Timber.d("Get registration id : $registrationID")
                // Push activation is sent only when the stored ID has at least one character.
                if (registrationID.length > 0) {
                    APIPush.getInstance().activate(registrationID, object : CallbackerJSON() {
                        override fun success(data: JsonWrapper) {
                            Timber.d("Activate success with registration id : $registrationID")
                        }

                        override fun fail(data: JsonWrapper) {
                            Timber.d("Activate fail with registration id : $registrationID")
                        }
                    })
                }
                // Guards the settings save, so any exception is logged and does not leave onLogin.
                try {
                    val isUserLogin: Boolean = DDUser.getInstance().isLogin
                    if (isUserLogin) {
                        // The settings are built from a null first argument and the current
                        // userId, and stored under the key "setting".
                        val setting: Any? = UserSettings(null, DDUser.getInstance().userId)
                        DDUserStorage.getInstance().put("setting", setting)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // On logout the handler only logs; the stored ID and the favourite data are left as
            // they are.
            override fun onLogout() {
                Timber.d("DDUser setOnStateChangeListener : onLogout")
            }
        })
    }
}
