/*
 * Decides where the app goes after the splash. In onAttach the fragment registers for bus events,
 * and almost every event ends in a request to the shared view model for onboarding novel
 * categories. The expired-authentication event and the logout-alert event take other routes
 * instead. observeViewModel turns the view model's answer into navigation: a non-empty list opens
 * AppOnBoardingActivity, while an empty list, a null list, a failure or an explicit open-main
 * event opens MainActivity. onDetach undoes the registrations made in onAttach.
 */
package com.ixvotix.apps.ui.appsplashscreen

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvotix.DDAL.libraries.bus.EventParams
import app.lazy.LazySingletonA
import app.lazy.LazySingletonF
import app.session.UserManager
import app.ui.DebugInfo
import app.ui.ThemeStyles
import app.util.JsonWrapper
import com.squareup.otto.Subscribe
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentSplashBinding
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingViewModel
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao
import com.ixvotix.apps.ui.home.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber
import app.ui.fragment.BaseRequestFragment

class SplashScreenFragment : HiltSplashScreenFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSplashBinding

    /**
     * Scoped to the host activity, so the instance and its pending events outlive this fragment's
     * view.
     */
    private val viewModel by activityViewModels<AppOnBoardingViewModel>()

    companion object {
        fun newInstance(): SplashScreenFragment {
            val fragment = SplashScreenFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here and unregistered in onDetach, so bus events reach this fragment only
        // while it is attached.
        LazySingletonA.getInstance().register(this)
        LazySingletonF.getInstance().register(this)
        UserManager.getInstance().addBusListener(LazySingletonF.getInstance())
        UserManager.getInstance().addGlobalBus(LazySingletonF.getInstance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and added again when it is recreated.
        observeViewModel()
        return binding.root
    }

    // Receives the events posted on the registered buses.
    @Subscribe
    fun __bus__(eventParams: EventParams) {
        Timber.tag("TAG_SPLASH_SCREEN").d("event:" + eventParams.event)
        // Events are matched by name in order, and any unlisted event falls to the else branch, so
        // each such event triggers another category request.
        when {
            eventParams.isEvent("on.login.refresh.success") -> {
                viewModel.getNovelCategoryForOnBoarding(true)
            }
            eventParams.isEvent("on.logout") -> {
                viewModel.getNovelCategoryForOnBoarding(true)
            }
            eventParams.isEvent("on.login.refresh.fail") -> {
                onLoginRefreshFailed(eventParams)
            }
            eventParams.isEvent("cancel_re_login") -> {
                // As in the non-token branch of onLoginRefreshFailed, restore() runs before the
                // category request.
                UserManager.getInstance().restore()
                viewModel.getNovelCategoryForOnBoarding(true)
            }
            eventParams.isEvent("on.login.refresh.connection.lost") -> {
                UserManager.getInstance().restore()
                viewModel.getNovelCategoryForOnBoarding(true)
            }
            eventParams.isEvent("AuthenticationExpired") -> {
                // Skips the category request; onLoginRefreshFailed triggers this event on
                // LazySingletonA, where this fragment is registered.
                navigateToMain(true)
            }
            eventParams.isEvent("DDUser_SplashFragment_complete_splash") -> {
                viewModel.getNovelCategoryForOnBoarding(true)
            }
            eventParams.isEvent("on.logout.alertdialog") -> {
                // Shows the dialog only; no category request or navigation happens until OK is
                // pressed.
                showLogoutDialog(
                    requireActivity().getString(R.string.device_kicked_off_title),
                    requireActivity().getString(R.string.device_kicked_off_description)
                )
            }
            else -> {
                viewModel.getNovelCategoryForOnBoarding(true)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Mirrors onAttach in the same order.
        LazySingletonA.getInstance().unregister(this)
        LazySingletonF.getInstance().unregister(this)
        UserManager.removeBusListener(LazySingletonF.getInstance())
        UserManager.getInstance().removeGlobalBus()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, including on return from the background.
        UserManager.getInstance().restoreOne()
    }

    private fun onLoginRefreshFailed(eventParams: EventParams) {
        // Missing params fall back to defaults: JsonWrapper.EMPTY for param 0, "not provide." for
        // param 1, and -1 for code when the JSON has no "code".
        val data: JsonWrapper = eventParams.getParam(0, JsonWrapper::class.java, JsonWrapper.EMPTY)
        val message = eventParams.getParam(1, String::class.java, "not provide.")
        val code = data.get("code", Int::class.javaPrimitiveType, -1)
        DebugInfo.log(
            "debug_login",
            "กำลังพยายามเข้าสู่ระบบใหม่ (การทดลองครั้งแรกล้มเหลวจาก $code:$message)"
        )
        DebugInfo.log("debug_login", "splash code = $code:$message)$data")

        // Only the exact string "Invalid refresh token" logs out and triggers
        // AuthenticationExpired, which ends in navigateToMain(true); any other value restores the
        // session and requests categories.
        when (data["error_description"].toString()) {
            "Invalid refresh token" -> {
                DebugInfo.log("debug_login", "Invalid refresh token")
                UserManager.getInstance().logout()
                LazySingletonA.getInstance().trigger("AuthenticationExpired")
            }
            else -> {
                DebugInfo.log("debug_login", "!= Invalid refresh token ")
                UserManager.getInstance().restore()
                viewModel.getNovelCategoryForOnBoarding(true)
            }
        }
    }

    /**
     * The list travels as a parcelable array-list extra, which is why both DAO types implement
     * Parcelable.
     */
    private fun navigateToOnBoarding(novelCategoryList: ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>?) {
        startActivity(Intent(activity, AppOnBoardingActivity::class.java).apply {
            putParcelableArrayListExtra("com.ixvotix.apps.EXTRA_NOVEL_CATEGORY_LIST", novelCategoryList)
        })
        // Finishing the host activity keeps Back from returning to the splash screen.
        requireActivity().finish()
    }

    private fun navigateToMain(isAuthenticationExpired: Boolean) {
        startActivity(
            Intent(activity, MainActivity::class.java).apply {
                if (isAuthenticationExpired) {
                    // The extra is set only when the flag is true, so the receiver sees it absent
                    // otherwise.
                    putExtra("com.ixvotix.apps.EXTRA_IS_AUTHENTICATION_EXPIRED", true)
                }
            }
        )
        requireActivity().finish()
    }

    private fun showLogoutDialog(title: String, description: String) {
        val okButton = getString(R.string.ok)
        // The dialog is not cancelable, so OK is the only way to close it.
        val dialog = MaterialAlertDialogBuilder(requireContext(), ThemeStyles.instance.alertDialogMaterialTheme)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(okButton,
                DialogInterface.OnClickListener { dialog, _ ->
                    val intent = Intent(activity, UserLoginActivity::class.java)
                    // Starts UserLoginActivity without finishing the splash activity.
                    startActivity(intent)
                })
        dialog.show()
    }

    private fun observeViewModel() {
        viewModel.eventGetNovelCategorySuccess.observe(viewLifecycleOwner) { result ->
            val novelCategoryList = result as ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>?
            Timber.tag("TAG_SPLASH_SCREEN")
                    .d("eventGetNovelCategorySuccess:${novelCategoryList.isNullOrEmpty()}")
            // A null list and an empty list both go to MainActivity, so onboarding opens only with
            // at least one category.
            if (novelCategoryList.isNullOrEmpty()) {
                navigateToMain(false)
            } else {
                navigateToOnBoarding(novelCategoryList)
            }
        }

        viewModel.eventGetNovelCategoryFailed.observe(viewLifecycleOwner) { result ->
            Timber.tag("TAG_SPLASH_SCREEN").d("eventGetNovelCategoryFailed")
            // A failed category request still leads on to MainActivity, without the
            // authentication-expired flag.
            navigateToMain(false)
        }

        viewModel.eventOpenMainActivity.observe(viewLifecycleOwner) { result ->
            Timber.tag("TAG_SPLASH_SCREEN").d("eventOpenMainActivity")
            navigateToMain(false)
        }
    }

}
