/*
 * Holds a coupon code passed in by the screen and runs redemption and QR image loading. Each
 * result goes out on a SingleLiveEvent through postValue, so Retrofit callbacks and IO coroutines
 * can publish from any thread. checkFilFormRedeemCode offers the stored code to prefill the form.
 * redeemCouponByCode first checks login, then clears that code and sends the trimmed input. Its
 * callback maps network failure, success and server error bodies to a state plus a user-facing
 * message. scanQrCodeFromFile decodes a picked image off the main thread and emits it as an ML Kit
 * InputImage.
 */
package com.ixvotix.apps.ui.redeem

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.session.UserManager
import com.google.mlkit.vision.common.InputImage
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemCouponViewModel(private val context : Application,
                            private val repository: RedeemCouponRepository) : AndroidViewModel(context) {

    /**
     * The activity sets this from its intent extra. It is cleared on the first redeem attempt made
     * while logged in.
     */
    var code : String? = null
    private val redeemResultEvent = SingleLiveEvent<Pair<RedeemCouponState, String>>()
    private val fillFormCodeEvent = SingleLiveEvent<String>()

    private val inputImageEvent = SingleLiveEvent<InputImage>()


    val eventRedeemCoupon: LiveData<Pair<RedeemCouponState, String>> get() = redeemResultEvent
    val eventFillFormRedeemCodeLiveData: LiveData<String> get() = fillFormCodeEvent

    val eventInputImage : LiveData<InputImage> get() = inputImageEvent

    /**
     * Nothing is posted when the code is null or empty.
     */
    fun checkFilFormRedeemCode() {
        if (!code.isNullOrEmpty()) {
            fillFormCodeEvent.postValue(code)
        }
    }

    fun clearCode() {
        if (!code.isNullOrEmpty()) {
            code = null
        }
    }

    fun redeemCouponByCode(code: String?) {
        if (UserManager.getInstance().isLogin()) {
            // Clearing here means a later prefill check finds no stored code once a logged-in
            // redeem has started.
            clearCode()
            // call is null only when the code argument is null; that case is reported at the check
            // below.
            val call = code?.let {
                repository.redeemCouponByCode(it.trim(), object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                    override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                        redeemResultEvent.postValue(Pair(RedeemCouponState.FAIL, context.getString(R.string.state_internet_lost_connection_des)))
                    }

                    override fun onResponse(
                            call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                            response: Response<DDResponse<DefaultAcknowledgeItemDao>>
                    ) {
                        if (response.isSuccessful) {
                            // This shadows the outer response inside this branch only, so
                            // response.code() in the catch below still reads the HTTP response.
                            val response = response.body()
                            // A successful status with a null body or null message falls back to
                            // the default success text.
                            val message = response?.message ?: context.getString(R.string.redeem_coupon_success_message_default)
                            redeemResultEvent.postValue(Pair(RedeemCouponState.SUCCESS, message))
                        } else {
                            // The error body is expected to be JSON shaped as
                            // {"data":{"description":...}}, and that description is shown as the
                            // failure message.
                            try {
                                val errorBody =  response.errorBody()
                                val errorMessage = errorBody?.string() ?: ""
                                val data = JSONObject(errorMessage)

                                val description = data.getJSONObject("data").getString("description")

                                redeemResultEvent.postValue(Pair(RedeemCouponState.FAIL, description))
                            } catch (e: Exception) {
                                redeemResultEvent.postValue(Pair(RedeemCouponState.FAIL,
                                        context.getString(R.string.message_error_try_again_later) + " [${response.code()}]"))
                            }

                        }
                    }
                })
            }
            if (call == null) {
                redeemResultEvent.postValue(Pair(RedeemCouponState.FAIL, context.getString(R.string.state_internet_lost_connection_des)))
            }
        } else {

            // When not logged in, no request is made and the stored code is kept for after login.
            redeemResultEvent.postValue(Pair(RedeemCouponState.REQUEST_LOGIN, context.getString(R.string.require_login_redeem)))
        }

    }

    fun scanQrCodeFromFile(uri: Uri) {
        // Opening the stream and decoding the bitmap block, so this runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // If the resolver returns no stream, nothing is posted; use closes the stream after
            // decoding.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                // An undecodable file gets the failure dialog, whose OK restarts the scanner.
                val bitmap = BitmapFactory.decodeStream(inputStream) ?: return@use redeemResultEvent.postValue(
                    Pair(RedeemCouponState.FAIL, context.getString(R.string.error_message_not_found_barcode)))
                // The rotation is given as 0 degrees, so the bitmap is scanned as decoded.
                val inputImage = InputImage.fromBitmap(bitmap, 0)
                inputImageEvent.postValue(inputImage)
            }

        }
    }

}
