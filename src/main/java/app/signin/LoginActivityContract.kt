/*
 * Launches the user login screen through the Activity Result API and turns its result code into a
 * true or false success flag.
 */
package app.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.ixvotix.apps.activity.UserLoginActivity

/**
 * A simple contract that launches UserLoginActivity and reports whether it finished with RESULT_OK.
 */
class LoginActivityContract : ActivityResultContract<Int, Boolean>() {
    /**
     * The Int input is ignored, so every launch builds the same explicit intent.
     */
    override fun createIntent(context: Context, input: Int): Intent {
        return Intent(context, UserLoginActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return if (resultCode != Activity.RESULT_OK) {
            false
        } else {
            true
        }
    }
}
