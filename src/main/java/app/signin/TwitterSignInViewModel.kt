package app.signin

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.session.UserManager
import app.util.JsonWrapper
import com.ixvotix.DDAL.callbacker.CallbackerJSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TwitterSignInViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * First is the success flag, second is the server response from either branch.
     */
    private val loginTwitterEvent = SingleLiveEvent<Pair<Boolean, JsonWrapper>>()

    /**
     * this variable listen for login twitter
     */
    val eventLoginTwitter: LiveData<Pair<Boolean, JsonWrapper>> get() = loginTwitterEvent


    /**
     * this function login twitter
     * @param twitterState is state from twitter
     * @param twitterCode is code from twitter
     */
    private fun loginWithTwitter(twitterState: String, twitterCode: String) {

        UserManager.getInstance()
                .loginTwitter(twitterState, twitterCode, object : CallbackerJSON() {
                    override fun fail(o: JsonWrapper) {
                        // postValue is used because the callback may run off the main thread.
                        loginTwitterEvent.postValue(Pair(false, o))
                    }

                    override fun success(o: JsonWrapper) {
                        loginTwitterEvent.postValue(Pair(true, o))
                    }
                })
    }


    /**
     * extract twitter oauth uri.
     */
    fun handleOAuthUri(uri: Uri) {
        // The query holds the OAuth state and code, so it is left out of the log
        Timber.tag("TAG_TWITTER").d("URI:${uri.buildUpon().clearQuery().build()}")
        // A missing state or code becomes an empty string and is still sent to loginTwitter, so
        // failure is left to the server response.
        viewModelScope.launch(Dispatchers.Default) {
            val twitterState = uri.getQueryParameter("state") ?: ""
            val twitterCode = uri.getQueryParameter("code") ?: ""
            loginWithTwitter(twitterState = twitterState, twitterCode = twitterCode)
        }
    }
}
