/*
 * Holds the wallet history page URL and fetches a JWT for it. getJWTToken calls the API
 * asynchronously, stores a returned token in TokenStore, and signals the outcome through a success
 * or a failure LiveData event, exposed read-only while the mutable events stay private.
 */
package app.wallet.history

import app.api.withApiOrigin
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiClient
import app.common.SingleLiveEvent
import com.ixvotix.DDAL.libraries.TokenStore
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.JWTTokenDao
import com.ixvotix.apps.data.api.AppApiClient
import timber.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletHistoryViewModel : ViewModel() {

    private val walletApi: AppApiClient = AppApiClient(ApiClient.defaultV20())
    var url: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }
    private val _eventGetJWTSuccess = SingleLiveEvent<Unit>()
    val eventGetJWTSuccess: LiveData<Unit>
        get() = _eventGetJWTSuccess
    private val _eventGetJWTFailed = SingleLiveEvent<Unit>()
    val eventGetJWTFailed: LiveData<Unit>
        get() = _eventGetJWTFailed

    init {
        // The fixed wallet history address is passed through withApiOrigin before being stored as
        // the initial url.
        url = withApiOrigin("https://novel.example/wallet/history/novel/")
    }

    fun getJWTToken() {
        walletApi.getJWTToken(object : Callback<DDResponse<JWTTokenDao>> {
            override fun onFailure(call: Call<DDResponse<JWTTokenDao>>, t: Throwable) {
                Timber.tag("TAG_PURCHASE_PRODUCT").d("onFailed:${t.message}")
                // postValue is used because it may be called from any thread, unlike setValue.
                _eventGetJWTFailed.postValue(Unit)
            }

            override fun onResponse(call: Call<DDResponse<JWTTokenDao>>, response: Response<DDResponse<JWTTokenDao>>) {
                if (response.isSuccessful) {
                    // A missing body, data or token counts as failure, as does a network or
                    // conversion error reaching onFailure.
                    val token = response.body()?.data?.token
                    if (token != null) {
                        TokenStore.saveJWTToken(token.toString())
                        _eventGetJWTSuccess.postValue(Unit)
                    } else {
                        _eventGetJWTFailed.postValue(Unit)
                    }
                }
            }

        })
    }
}
