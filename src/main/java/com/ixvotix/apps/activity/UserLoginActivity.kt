package com.ixvotix.apps.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.announcement.LoginFragment
import app.lazy.LazySingletonF
import app.ui.ThemeStyles
import app.viewmodel.UserLoginViewModel
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityLoginBinding

/**
 * Hosts LoginFragment. The fragment finishes this activity with RESULT_OK and "result" =
 * "success_login" once a login succeeds; a back press leaves RESULT_CANCELED. The Google sign-in
 * screen is launched from here, because the view model only hands out its intent.
 */
class UserLoginActivity : HiltUserLoginActivity() {

    private lateinit var binding: ActivityLoginBinding

    /**
     * Activity-scoped; LoginFragment reads the same instance through requireActivity().
     */
    private val viewModel by viewModels<UserLoginViewModel>()

    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onGoogleSignInResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the views inflated afterwards use it.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // The sign-in client must exist before the fragment's Google button asks for its intent.
        viewModel.initGoogleSignInOptions()
        observeViewModel()

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, LoginFragment.newInstance())
                .commit()
        }
    }

    private fun observeViewModel() {
        // A null intent means no sign-in client; it is reported as a cancel without a message.
        viewModel.getRequestLoginGoogle().observe(this) { intent ->
            if (intent != null) {
                googleSignInLauncher.launch(intent)
            } else {
                viewModel.setCancelLoginGoogle(null)
            }
        }
        // A Google login ends on the same success path as the other logins: LoginFragment handles
        // "on.login.success" by registering the notification token, setting the result and
        // finishing.
        viewModel.getSuccessLoginGoogle().observe(this) { success ->
            if (success == true) {
                LazySingletonF.getInstance().trigger("on.login.success", EventParams())
            }
        }
    }

    /**
     * The sign-in screen returns its account (or its failure status) in the data; without data the
     * loading overlay is only hidden.
     */
    private fun onGoogleSignInResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            viewModel.setSignInData(data)
        } else {
            viewModel.setCancelLoginGoogle(null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
