/*
 * A FrameLayout that shows one error or empty-list screen at a time, built from an inflated layout
 * with an image, a title, a description, one action button and a progress indicator. setUpView
 * passes an ErrorType to a private setup routine, which fills those widgets from resources and
 * records the type in state. setUpCustomState lets callers supply their own image and texts
 * instead. stateError is the paging path: it turns a Paging LoadState into an ErrorType and logs
 * non-HTTP and unparsable HTTP failures to Crashlytics. It only stores the result in state and
 * toggles the button and progress visibility, so image and texts change only through setUpView or
 * setUpCustomState. stateLoading and stateNotLoading swap the button and the progress indicator.
 */
package com.ixvotix.apps.ui.state

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.session.UserManager
import app.state.ErrorType
import analytics2.hide
import analytics2.show
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentAppErrorStateBinding
import com.ixvotix.apps.ui.search.SearchActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import androidx.paging.LoadState
import retrofit2.HttpException
import java.io.IOException

class ComponentAppErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Crashlytics instance shared by this view: init sets the user id on it, and the error-mapping
     * methods record exceptions through it.
     */
    private val crashlytics = Firebase.crashlytics

    /**
     * Inflated without attaching to this view, so init adds its root explicitly; the lazy delegate
     * creates the binding on first access, which is that addView call.
     */
    private val binding: ComponentAppErrorStateBinding by lazy {
        ComponentAppErrorStateBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Starts as NORMAL_STATE and is overwritten by each setup routine and by stateError, which
     * stores the mapped error here without redrawing anything.
     */
    var state = ErrorType.NORMAL_STATE

    init {
        addView(binding.root)
        // Sets the Crashlytics user id each time one of these views is constructed: the logged-in
        // user's id, or "0" when no user is logged in.
        crashlytics.setUserId(if (UserManager.getInstance().isLogin) UserManager.getInstance().userId.toString() else "0")
    }


    /**
     * HTTP failures are classified by status code and are recorded only if parsing fails; every
     * other throwable, IO or not, is recorded to Crashlytics and treated as a lost connection.
     */
    private fun mapErrorToState(code: LoadState.Error): ErrorType {
        return when (code.error) {
            is HttpException -> {
                mapHttpErrorToState(code)
            }

            is IOException -> {
                crashlytics.recordException(code.error)
                ErrorType.INTERNET_LOST_CONNECTION
            }

            else -> {
                crashlytics.recordException(code.error)
                ErrorType.INTERNET_LOST_CONNECTION
            }
        }
    }

    private fun setUpCommentUserLikedEmptyState() {
        state = ErrorType.COMMENT_USER_LIKED_EMPTY
        binding.ivErrorStatus.setImageResource(R.drawable.ic_comment_user_liked_empty)
        binding.tvTitleError.text = context.getString(R.string.comment_user_liked_empty_list)
        // This is the only setup that hides the description. Later setups set its text and show
        // it again.
        binding.tvDescriptionError.hide()
        binding.btnErrorState.hide()
    }

    private fun setUpNotificationMarketingEmptyState() {
        state = ErrorType.NOTIFICATION_MARKETING_EMPTY
        binding.ivErrorStatus.setImageResource(R.drawable.ic_notification_empty)
        binding.tvTitleError.text = context.getString(R.string.state_notification_marketing_empty_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_notification_marketing_empty_description)
        binding.tvDescriptionError.show()
        binding.btnErrorState.hide()
    }

    private fun setUpSearchItemNotFoundState() {
        state = ErrorType.ITEM_NOT_FOUND
        binding.ivErrorStatus.setImageResource(R.drawable.ic_novel_not_found)
        binding.tvTitleError.text = context.getString(R.string.state_search_item_not_found_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_search_item_not_found_description)
        binding.tvDescriptionError.show()
        binding.btnErrorState.hide()
        // Unlike the other preset routines, this one also hides the progress indicator.
        binding.progressLoading.hide()
    }


    // The status code is read from the digits of the exception message; 5xx means a server failure.
    private fun mapHttpErrorToState(code: LoadState.Error): ErrorType {
        // Retrofit's message "HTTP 503 Service Unavailable" keeps the digits 503, which fall
        // inside 500..599, so it maps to SERVER_FAILED; "HTTP 404 Not Found" gives 404 and maps to
        // INTERNET_LOST_CONNECTION.
        return try {
            // A null message leaves httpCode null, which is not in the range, so it maps to
            // INTERNET_LOST_CONNECTION without being recorded.
            val httpCode = code.error.message
                ?.trim()
                ?.filter { it in '0'..'9' }
                ?.toInt()

            val serverRange = 500..599

            when {
                httpCode in serverRange -> {
                    ErrorType.SERVER_FAILED
                }

                else -> {
                    ErrorType.INTERNET_LOST_CONNECTION
                }
            }
        } catch (e: Exception) {
            crashlytics.recordException(code.error)
            ErrorType.INTERNET_LOST_CONNECTION
        }
    }


    private fun setUpBlockUserEmptyState(onClickListener: OnClickListener?) {
        state = ErrorType.BLOCK_USER_EMPTY
        binding.ivErrorStatus.setImageResource(R.drawable.ic_novel_not_found)
        binding.tvTitleError.text = context.getString(R.string.state_block_user_empty_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_block_user_empty_description)
        binding.tvDescriptionError.show()
        binding.btnErrorState.hide()
    }

    /**
     * For states without a preset: the description is always shown, even when empty, and the
     * button is shown with buttonTitle and the listener only when a listener is given; otherwise
     * it is hidden.
     */
    fun setUpCustomState(
        customState: ErrorType,
        @DrawableRes imgRes: Int,
        title: String = "",
        description: String = "",
        buttonTitle: String = "",
        onClickListener: OnClickListener? = null
    ) {
        state = customState
        binding.ivErrorStatus.setImageResource(imgRes)
        binding.tvTitleError.text = title
        binding.tvDescriptionError.text = description
        binding.tvDescriptionError.show()
        if (onClickListener != null) {
            binding.btnErrorState.show()
            binding.btnErrorState.text = buttonTitle
            binding.btnErrorState.setOnClickListener(onClickListener)
        } else {
            binding.btnErrorState.hide()
        }
    }

    /**
     * The button is shown even when onClickListener is null, and passing null clears any listener
     * set earlier.
     */
    private fun setUpInternetLostConnectionState(onClickListener: OnClickListener?) {
        state = ErrorType.INTERNET_LOST_CONNECTION
        binding.ivErrorStatus.setImageResource(R.drawable.ic_no_internet_state)
        binding.tvTitleError.text = context.getString(R.string.state_internet_lost_connection_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_internet_lost_connection_des)
        binding.tvDescriptionError.show()
        binding.btnErrorState.text = context.getString(R.string.state_internet_lost_connection_button)
        binding.btnErrorState.setOnClickListener(onClickListener)
        binding.btnErrorState.show()
    }

    /**
     * Without a caller listener, the button opens SearchActivity through
     * setUpOnItemNotFoundButton.
     */
    private fun setUpItemNotFoundState(onClickListener: OnClickListener?) {
        state = ErrorType.ITEM_NOT_FOUND
        binding.ivErrorStatus.setImageResource(R.drawable.ic_novel_not_found)
        binding.tvTitleError.text = context.getString(R.string.state_item_not_found_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_item_not_found_des)
        binding.tvDescriptionError.show()
        binding.btnErrorState.text = context.getString(R.string.title_novel_search)
        if (onClickListener != null) binding.btnErrorState.setOnClickListener(onClickListener)
        else binding.btnErrorState.setOnClickListener { setUpOnItemNotFoundButton() }
        binding.btnErrorState.show()
    }

    private fun setUpLogInState(onClickListener: OnClickListener?) {
        state = ErrorType.LOGIN_ISSUE
        binding.ivErrorStatus.setImageResource(R.drawable.ic_error_log_in_state)
        binding.tvTitleError.text = context.getString(R.string.state_log_in_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_log_in_des)
        binding.tvDescriptionError.show()
        binding.btnErrorState.text = context.getString(R.string.state_log_in_button)
        binding.btnErrorState.setOnClickListener(onClickListener)
        binding.btnErrorState.show()
    }

    /**
     * Same button fallback as the item-not-found state: with no listener, the button opens the
     * search screen.
     */
    private fun setUpNotificationRecommendEmptyState(onClickListener: OnClickListener?) {
        state = ErrorType.NOTIFICATION_RECOMMEND_EMPTY
        binding.ivErrorStatus.setImageResource(R.drawable.ic_notification_empty)
        binding.tvTitleError.text = context.getString(R.string.state_notification_recommend_empty_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_notification_recommend_empty_description)
        binding.tvDescriptionError.show()
        binding.btnErrorState.text = context.getString(R.string.title_novel_search)
        if (onClickListener != null) binding.btnErrorState.setOnClickListener(onClickListener)
        else binding.btnErrorState.setOnClickListener { setUpOnItemNotFoundButton() }
        binding.btnErrorState.show()
    }

    private fun setUpNotificationUpdateEmptyState(onClickListener: OnClickListener?) {
        state = ErrorType.NOTIFICATION_UPDATE_EMPTY
        binding.ivErrorStatus.setImageResource(R.drawable.ic_notification_empty)
        binding.tvTitleError.text = context.getString(R.string.state_notification_update_empty_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_notification_update_empty_description)
        binding.tvDescriptionError.show()
        binding.btnErrorState.hide()
    }

    private fun setUpNotificationUpdateUnreadEmptyState(onClickListener: OnClickListener?) {
        state = ErrorType.NOTIFICATION_UPDATE_EMPTY
        binding.ivErrorStatus.setImageResource(R.drawable.ic_notification_empty)
        binding.tvTitleError.text = context.getString(R.string.state_notification_update_unread_empty_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_notification_update_empty_description)
        binding.tvDescriptionError.show()
        binding.btnErrorState.hide()
    }

    private fun setUpServerFailedState(onClickListener: OnClickListener?) {
        state = ErrorType.SERVER_FAILED
        binding.ivErrorStatus.setImageResource(R.drawable.ic_gear_state)
        binding.tvTitleError.text = context.getString(R.string.state_server_failed_title)
        binding.tvDescriptionError.text = context.getString(R.string.state_server_failed_des)
        binding.tvDescriptionError.show()
        binding.btnErrorState.text = context.getString(R.string.state_server_failed_button)
        binding.btnErrorState.setOnClickListener(onClickListener)
        binding.btnErrorState.show()
    }


    /**
     * NORMAL_STATE and any type not listed fall into the empty branch and leave the view and state
     * unchanged; the marketing, search-not-found and comment-liked routines take no listener at
     * all.
     */
    fun setUpView(state: ErrorType, onClickListener: OnClickListener? = null) {
        when (state) {
            ErrorType.ITEM_NOT_FOUND -> {
                setUpItemNotFoundState(onClickListener)
            }

            ErrorType.LOGIN_ISSUE -> {
                setUpLogInState(onClickListener)
            }

            ErrorType.INTERNET_LOST_CONNECTION -> {
                setUpInternetLostConnectionState(onClickListener)
            }

            ErrorType.SERVER_FAILED -> {
                setUpServerFailedState(onClickListener)
            }

            ErrorType.NOTIFICATION_UPDATE_EMPTY -> {
                setUpNotificationUpdateEmptyState(onClickListener)
            }

            ErrorType.NOTIFICATION_UPDATE_UNREAD_EMPTY -> {
                setUpNotificationUpdateUnreadEmptyState(onClickListener)
            }

            ErrorType.NOTIFICATION_RECOMMEND_EMPTY -> {
                setUpNotificationRecommendEmptyState(onClickListener)
            }

            ErrorType.NOTIFICATION_MARKETING_EMPTY -> {
                setUpNotificationMarketingEmptyState()
            }

            ErrorType.BLOCK_USER_EMPTY -> {
                setUpBlockUserEmptyState(onClickListener)
            }

            ErrorType.SEARCH_ITEM_NOT_FOUND -> {
                setUpSearchItemNotFoundState()
            }

            ErrorType.COMMENT_USER_LIKED_EMPTY -> {
                setUpCommentUserLikedEmptyState()
            }

            else -> {}
        }
    }

    fun hideProgressLoading() {
        binding.progressLoading.visibility = View.GONE
    }

    /**
     * Hides both the button and the progress indicator, unlike hideProgressLoading, which leaves
     * the button alone.
     */
    fun hideStateButton() {
        binding.btnErrorState.visibility = View.GONE
        binding.progressLoading.visibility = View.GONE
    }

    /**
     * Replaces the button listener without changing any text or visibility.
     */
    fun setOnClickListenerErrorState(onClickListener: OnClickListener) {
        binding.btnErrorState.setOnClickListener(onClickListener)
    }

    /**
     * Starts SearchActivity from this view's context; the item-not-found and recommend-empty
     * states use it as the default button action.
     */
    fun setUpOnItemNotFoundButton() {
        context.startActivity(Intent(context, SearchActivity::class.java))
    }

    fun showStateButton() {
        binding.btnErrorState.visibility = View.VISIBLE
    }

    /**
     * errorFlag false stores NORMAL_STATE. errorFlag true with a LoadState.Error maps its
     * throwable, and true with null or any other LoadState stores INTERNET_LOST_CONNECTION. For
     * example, errorFlag true with LoadState.Error(IOException()) records the exception and stores
     * INTERNET_LOST_CONNECTION.
     */
    fun stateError(
        errorFlag: Boolean,
        code: LoadState? = null,
        onClickListener: OnClickListener? = null
    ) {
        state = if (errorFlag) {
            when (code) {
                is LoadState.Error -> {
                    mapErrorToState(code)
                }

                else -> {
                    ErrorType.INTERNET_LOST_CONNECTION
                }
            }
        } else {
            ErrorType.NORMAL_STATE
        }
        // A null listener keeps whatever listener the button already has instead of clearing it.
        if (onClickListener != null) binding.btnErrorState.setOnClickListener(onClickListener)
        // Runs for both flag values, so the button becomes visible and the progress indicator
        // hides even for NORMAL_STATE; image and texts are not updated here.
        stateNotLoading()
    }

    fun stateLoading() {
        // After either this call or stateNotLoading, exactly one of the button and the progress
        // indicator is visible.
        binding.btnErrorState.visibility = GONE
        binding.progressLoading.visibility = View.VISIBLE
    }

    fun stateNotLoading() {
        binding.btnErrorState.visibility = View.VISIBLE
        binding.progressLoading.visibility = View.GONE
    }

}
