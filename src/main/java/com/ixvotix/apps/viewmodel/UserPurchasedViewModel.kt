/*
 * Holds the state for the purchased-pack screen and exposes read-only LiveData, each backed by a
 * private mutable one. That state is the member API's purchase history as JSON, a loading flag, a
 * connection flag and a pack total. The offline pack id and pack info lists come from a repository
 * created for the current user when the view model is built. Every fetch path clears the loading
 * flag, whether it succeeds, fails or finds no connection.
 */
package com.ixvotix.apps.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvotix.DDAL.callbacker.CallbackerJSON
import com.ixvotix.DDAL.libraries.MyAjax
import app.util.JsonWrapper
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.data.repository.UserPurchasedRepository
import com.ixvotix.apps.db.entity.PackInfoEntity
import com.ixvotix.apps.model.APIFactory
import com.ixvotix.apps.model.APIMember

class UserPurchasedViewModel(application: Application) : AndroidViewModel(application) {

    private var userPurchasedRepository: UserPurchasedRepository
    private val apiFactory: APIFactory

    private val _listPackPurchased = MutableLiveData<JsonWrapper>()
    val listPackPurchased: LiveData<JsonWrapper> = _listPackPurchased

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _totalPackUser = MutableLiveData<Int>()
    val totalPackUser: LiveData<Int> = _totalPackUser

    private val _isConnection = MutableLiveData<Boolean>()
    val isConnection: LiveData<Boolean> = _isConnection

    /**
     * Both lateinit lists stay unset until their fetch method runs, and reading either one earlier
     * throws.
     */
    lateinit var packIdOfflineList: LiveData<List<Int>>
    lateinit var packInfoOfflineList: LiveData<List<PackInfoEntity>>

    init {
        // The user id is captured once here, so the repository stays tied to the user who was
        // signed in when this view model was created.
        val userId = DDUser.getInstance().userId
        userPurchasedRepository = UserPurchasedRepository(application, userId)
        apiFactory = APIFactory(MyAjax.getInstance(false))
    }

    /**
     * Any APIFactory can be passed in. The one built in init is used by default.
     */
    fun fetchPackPurchasedList(factoryAPI: APIFactory = apiFactory) {
        factoryAPI.get(APIMember::class.java).purchaseHistory(null, null, object : CallbackerJSON() {
            override fun success(o: JsonWrapper?) {
                // The list is set directly through value, which LiveData allows only on the main
                // thread, while the loading flag is posted.
                this@UserPurchasedViewModel._isLoading.postValue(false)
                this@UserPurchasedViewModel._listPackPurchased.value = o
            }

            override fun fail(o: JsonWrapper?) {
                super.fail(o)
                this@UserPurchasedViewModel._isLoading.postValue(false)
            }

            // A lost connection sets isConnection to false, and nothing in this class sets it back
            // to true.
            override fun noConnection() {
                super.noConnection()
                this@UserPurchasedViewModel._isLoading.postValue(false)
                this@UserPurchasedViewModel._isConnection.value = false
            }
        })
    }

    fun fetchPackIdListFromDatabaseOffline() {
        _isLoading.postValue(false)
        // This replaces the property with the repository's LiveData instead of updating it, so
        // observers must attach after this call.
        packIdOfflineList = userPurchasedRepository.packIdList
    }

    fun fetchPackInfoListFromDatabaseOffline() {
        _isLoading.postValue(false)
        packInfoOfflineList = userPurchasedRepository.packInfoList
    }


    /**
     * Setting value directly means this must be called on the main thread.
     */
    fun setTotalPack(total: Int) {
        _totalPackUser.value = total
    }


}
