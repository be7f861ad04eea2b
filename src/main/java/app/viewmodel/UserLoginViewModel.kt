/*
 * Drives Google sign-in and reports outcomes as LiveData events. initGoogleSignInOptions must
 * build the client first. signInGoogleAccount then emits the sign-in Intent for the screen to
 * launch, and the screen hands the returned Intent to setSignInData. handleSignInResult turns that
 * into login success, a registration request or a cancel message. The getters expose the private
 * triggers read-only.
 */
package app.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsLogger
import app.common.SingleLiveEvent
import app.session.UserManager
import app.util.JsonWrapper
import com.ixvotix.DDAL.callbacker.CallbackerJSON
import com.ixvotix.apps.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import timber.log.Timber

class UserLoginViewModel(application: Application): AndroidViewModel(application) {

    private val appContext = application.applicationContext

    private var signInClient: GoogleSignInClient? = null
    private var signInOptions: GoogleSignInOptions? = null

    // Google web client ID
    private val webClientId = "<GOOGLE_WEB_CLIENT_ID>"

    private val signInIntentTrigger = SingleLiveEvent<Intent?>()
    private var signInIntent: LiveData<Intent?> = signInIntentTrigger

    private val loginSuccessTrigger = SingleLiveEvent<Boolean>()
    private var loginSuccess: LiveData<Boolean> = loginSuccessTrigger

    private val cancelLoginTrigger = SingleLiveEvent<String?>()
    private var cancelLogin: LiveData<String?> = cancelLoginTrigger

    private val registerTrigger = SingleLiveEvent<Unit>()
    private var registerRequest: LiveData<Unit> = registerTrigger

    fun getRequestLoginGoogle() : LiveData<Intent?> {
        return signInIntent
    }

    fun getSuccessLoginGoogle() : LiveData<Boolean> {
        return loginSuccess
    }

    fun getEventCancelLogin() : LiveData<String?> {
        return cancelLogin
    }

    fun getEventRequestRegister() : LiveData<Unit> {
        return registerRequest
    }

    /**
     * getResult throws ApiException when sign-in failed, so the catch branch handles failed
     * attempts. A returned account without an ID token is also treated as a cancel.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            Timber.tag("TAG_LOGIN").i("accountToken: %s", account.idToken)
            if (account.idToken != null) {
                //use the id token to login
                UserManager.getInstance().loginGoogle(account.idToken, object : CallbackerJSON() {
                    override fun success(response: JsonWrapper) {
                        // The analytics user id is set before the event fires. setValue here needs
                        // the main thread, unlike the postValue calls elsewhere.
                        AnalyticsLogger.instance.setUserId(UserManager.getInstance().userId.toString())
                        loginSuccessTrigger.setValue(true)
                    }

                    // Any failure from loginGoogle is read as an unregistered user, so this emits
                    // a register request rather than a cancel.
                    override fun fail(response: JsonWrapper) {
                        //user not register yet.
                        registerTrigger.postValue(Unit)
                    }
                })
            } else {
                //no id token: cancel login
                cancelLoginTrigger.postValue(appContext.getString(R.string.message_error_login_google))
            }
        } catch (e: ApiException) {
            Timber.tag("TAG_LOGIN").i("SignIn Result Failed Code = %s", e.statusCode)
            // The status code is appended in brackets; for example, code 7 gives the error string
            // followed by " [7]".
            cancelLoginTrigger.postValue(appContext.getString(R.string.message_error_login_google) + " [" + e.statusCode + "]")
        }
    }

    /**
     * This must run before sign-in or sign-out. Until it does, signInClient is null, so
     * signInGoogleAccount emits a null Intent and signOutGoogleAccount does nothing.
     * requestIdToken is what lets account.idToken be non-null later.
     */
    fun initGoogleSignInOptions() {
        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestEmail()
                .build()
        signInClient = signInOptions?.let { GoogleSignIn.getClient(appContext, it) }
    }

    fun setCancelLoginGoogle(msg: String?) {
        cancelLoginTrigger.postValue(msg)
    }

    /**
     * Takes the result Intent from the sign-in activity; an unsuccessful result yields a failed
     * task and so the cancel event.
     */
    fun setSignInData(data: Intent) {
        viewModelScope.launch {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    //sign in google account
    fun signInGoogleAccount() {
        viewModelScope.launch {
            signInIntentTrigger.value = signInClient?.signInIntent
        }
    }

    //sign out google account
    fun signOutGoogleAccount() {
        // Completion is only logged on success; no event reaches observers either way.
        viewModelScope.launch {
            signInClient?.signOut()?.addOnCompleteListener({ signOut: Task<Void?> -> onSignOutComplete(signOut) })
        }
    }

    private fun onSignOutComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            Timber.tag("TAG_LOGIN").i("signOutResult: success")
        }
    }
}
