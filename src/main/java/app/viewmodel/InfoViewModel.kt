/*
 * Loads the wallet coin count and IP information and reports each through LiveData. getCoin uses a
 * Retrofit callback and emits only on a successful HTTP response. getIpInformation collects a
 * repository Flow in viewModelScope and fires onFinish on both emission and error. ipAddress and
 * ipLocation stay plain fields that observers read once onFinish arrives.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.ipinfo.IpInformationRepository
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.purchase.WalletCoinItemDao
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class InfoViewModel : ViewModel() {

    private val api: AppApiClient = AppApiClient(ApiClient.defaultV20())
    private var meRepository:IpInformationRepository = IpInformationRepository(api.meService)

    private val finishTrigger = SingleLiveEvent<Unit>()
    val onFinish: LiveData<Unit> = finishTrigger

    var ipAddress: String = ""
    var ipLocation: String = ""

    private val walletCoinTrigger = SingleLiveEvent<Int>()
    val responseWalletCoin: LiveData<Int>
        get() = walletCoinTrigger

    fun getCoin() {
        api.getWalletCoin(object : Callback<DDResponse<WalletCoinItemDao>> {
            override fun onFailure(call: Call<DDResponse<WalletCoinItemDao>>, t: Throwable) {
                Timber.d("getWalletCoin onFailure:" + t.message)
            }

            override fun onResponse(call: Call<DDResponse<WalletCoinItemDao>>, response: Response<DDResponse<WalletCoinItemDao>>) {
                Timber.d("getWalletCoin onResponse")
                if (response.isSuccessful) {
                    // A missing body, data or coin all collapse to 0, so a successful response
                    // whose data is null still emits 0.
                    val coin = response.body()?.let {
                        it.data?.coin ?: 0
                    } ?: 0
                    walletCoinTrigger.setValue(coin)
                } else {
                    Timber.d("getWalletCoin onResponse not successful")
                }
            }
        })
    }

    /**
     * Each emission overwrites a field only when its value is non-null, so earlier values,
     * initially empty, survive. An error still fires onFinish without touching either field.
     */
    fun getIpInformation() {
        meRepository.getIpInformation()
            .onEach {
                it.ip?.also {
                    ipAddress = it
                }
                it.location?.also {
                    ipLocation = it
                }
                finishTrigger.value = Unit
            }
            .catch {
                finishTrigger.value = Unit
            }
            .launchIn(viewModelScope)
    }

}
