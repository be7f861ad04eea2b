/*
 * Loads a device list from the API, splits it into the active device and the rest, and merges both
 * into one DeviceInfoViewState that the UI observes. The fetchDeviceList callback feeds
 * applyDeviceList, which sets activeDeviceLiveData and deviceListLiveData. A lazily built
 * MediatorLiveData listens to both and copies each new value into the current view state. loadData
 * fetches only while no state exists, while refreshData clears the state and always fetches. Fetch
 * errors and logout results are reported through separate SingleLiveEvent fields.
 */
package com.ixvotix.apps.ui.device

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.device.DeviceListCollectionDao
import com.ixvotix.apps.dao.device.DeviceListItemDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.ui.device.model.DeviceInfoViewState
import app.api2.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.state.ErrorType
import timber.log.Timber

class DevicesViewModel(application: Application) : AndroidViewModel(application) {

    private val activeDeviceLiveData by lazy(ActiveDeviceLiveDataFactory)
    private val deviceApi = AppApiClient(ApiClient.defaultV20())
    private val deviceListLiveData by lazy(DeviceListLiveDataFactory)
    /**
     * Held as a Lazy object rather than a delegate, and read through the public getter below, so
     * the mediator and its two sources are built on first access.
     */
    private val devicesViewState = lazy(ViewStateMediatorFactory())
    private val errorState = SingleLiveEvent<ErrorType>()
    private val logoutAllError = SingleLiveEvent<Boolean>()
    private val logoutAllSuccess = SingleLiveEvent<Boolean>()
    private val logoutError = SingleLiveEvent<Boolean>()
    private val logoutSuccess = SingleLiveEvent<Boolean>()
    /**
     * The same list is cleared and refilled on every apply, and a copy of it is what
     * deviceListLiveData is set to.
     */
    private val otherDevices = ArrayList<DeviceListItemDao>()

    val devicesViewStateLiveData: MediatorLiveData<DeviceInfoViewState>
        get() = devicesViewState.value
    val errorStateLiveData: LiveData<ErrorType>
        get() = errorState
    val logoutAllErrorLiveData: LiveData<Boolean>
        get() = logoutAllError
    val logoutAllSuccessLiveData: LiveData<Boolean>
        get() = logoutAllSuccess
    val logoutErrorLiveData: LiveData<Boolean>
        get() = logoutError
    val logoutSuccessLiveData: LiveData<Boolean>
        get() = logoutSuccess

    private object ActiveDeviceLiveDataFactory : () -> MutableLiveData<DeviceListItemDao> {
        override fun invoke(): MutableLiveData<DeviceListItemDao> = MutableLiveData()
    }

    private object DeviceListLiveDataFactory : () -> MutableLiveData<List<DeviceListItemDao>> {
        override fun invoke(): MutableLiveData<List<DeviceListItemDao>> = MutableLiveData()
    }

    private fun applyDeviceList(deviceList: List<DeviceListItemDao>) {
        otherDevices.clear()
        // Every item flagged active replaces activeDeviceLiveData's value, so with several the
        // last one wins, and all other items are gathered in otherDevices. Example: [A active, B,
        // C] sets A as the current device and [B, C] as the list.
        for (i in deviceList.indices) {
            when {
                deviceList[i].active == true -> activeDeviceLiveData.value = deviceList[i]
                else -> {
                    otherDevices.add(deviceList[i])
                }
            }
        }
        // When every device is active, deviceListLiveData keeps whatever list it held before.
        if (otherDevices.isNotEmpty()) {
            deviceListLiveData.value = ArrayList(otherDevices)
        }
    }

    /**
     * Outcomes: a transport failure or a missing body posts INTERNET_LOST_CONNECTION, and a
     * non-2xx status posts SERVER_FAILED. A null or empty list sets an empty list without touching
     * the active device, and anything else goes through applyDeviceList.
     */
    private fun fetchDeviceList() {
        // Values are set directly inside onResponse, which relies on Retrofit delivering callbacks
        // on Android's main thread; errors use postValue instead.
        deviceApi.getDeviceList(object : Callback<DDResponse<DeviceListCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<DeviceListCollectionDao>>, t: Throwable) {
                Timber.tag("TAG_DEVICE").d("onFailure getDeviceList:" + t.message)
                errorState.postValue(ErrorType.INTERNET_LOST_CONNECTION)
            }

            override fun onResponse(
                call: Call<DDResponse<DeviceListCollectionDao>>,
                response: Response<DDResponse<DeviceListCollectionDao>>
            ) {
                Timber.tag("TAG_DEVICE").d("onResponse getDeviceList")
                if (response.isSuccessful) {
                    Timber.tag("TAG_DEVICE").d("response:" + response.body()?.data)
                    if (response.body() != null) {
                        if (response.body()?.data?.deviceList == null || response.body()?.data?.deviceList!!.isEmpty()) {
                            deviceListLiveData.value = emptyList()
                        } else {
                            applyDeviceList(response.body()?.data?.deviceList!!)
                        }
                    } else {
                        errorState.postValue(ErrorType.INTERNET_LOST_CONNECTION)
                    }
                } else {
                    errorState.postValue(ErrorType.SERVER_FAILED)
                }
            }
        })
    }

    /**
     * Once data has arrived, a repeated call does nothing; refreshData is the way to force a new
     * fetch.
     */
    fun loadData() {
        if (devicesViewStateLiveData.value == null) {
            fetchDeviceList()
        }
    }

    /**
     * Posts false on transport failure and true when the server answers with an error status or
     * without acknowledged set to true, so observers can tell the two cases apart.
     */
    fun logoutAllDevices() {
        deviceApi.logOutAllDevices(object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onFailure(
                call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                t: Throwable
            ) {
                Timber.tag("TAG_DEVICE").d("onFailure logoutAllDevices:" + t.message)
                logoutAllError.postValue(false)
            }

            override fun onResponse(
                call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                response: Response<DDResponse<DefaultAcknowledgeItemDao>>
            ) {
                Timber.tag("TAG_DEVICE").d("onResponse logoutAllDevices")
                if (response.isSuccessful) {
                    if (response.body()?.data?.acknowledged == true) {
                        logoutAllSuccess.postValue(true)
                    } else {
                        logoutAllError.postValue(true)
                    }

                } else {
                    logoutAllError.postValue(true)
                }
            }
        })
    }

    /**
     * Any 2xx response counts as success without reading the body; otherwise the error flag is
     * posted the same way as in logoutAllDevices.
     */
    fun logoutByDeviceId(deviceId: String) {
        deviceApi.logOutByDeviceId(
            deviceId,
            object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                override fun onFailure(
                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                    t: Throwable
                ) {
                    Timber.tag("TAG_DEVICE").d("onFailure logoutByDeviceId:" + t.message)
                    logoutError.postValue(false)
                }

                override fun onResponse(
                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                    response: Response<DDResponse<DefaultAcknowledgeItemDao>>
                ) {
                    Timber.tag("TAG_DEVICE").d("onResponse logoutByDeviceId")
                    if (response.isSuccessful) {
                        logoutSuccess.postValue(true)
                    } else {
                        logoutError.postValue(true)
                    }
                }

            })
    }

    fun refreshData() {
        if (devicesViewStateLiveData.value != null) {
            // Clearing the state first makes the next source update build a fresh
            // DeviceInfoViewState from that one field instead of copying the old state.
            devicesViewStateLiveData.value = null
        }
        fetchDeviceList()
    }

    private inner class ViewStateMediatorFactory : () -> MediatorLiveData<DeviceInfoViewState> {
        override fun invoke(): MediatorLiveData<DeviceInfoViewState> {
            return MediatorLiveData<DeviceInfoViewState>().apply {
                // Each source writes its value into a copy of the current state, keeping the other
                // field, or starts a new state when there is none.
                this@DevicesViewModel.let { viewModel ->
                    val updateCurrentDeviceSource: (DeviceListItemDao) -> Unit = { devices ->
                        viewModel.devicesViewStateLiveData.let { liveData ->
                            liveData.value = liveData.value?.copy(currentDevice = devices)
                                    ?: DeviceInfoViewState(currentDevice = devices)
                        }
                    }
                    val updateOtherDevicesSource: (List<DeviceListItemDao>) -> Unit = { devices ->
                        viewModel.devicesViewStateLiveData.let { liveData ->
                            liveData.value = liveData.value?.copy(devices = devices)
                                    ?: DeviceInfoViewState(devices = devices)
                        }
                    }
                    // A newly built mediator has no observers yet, so addSource does not run these
                    // lambdas here. They run later, once the lazy value is stored and the getter
                    // they use can return it.
                    addSource(viewModel.activeDeviceLiveData, updateCurrentDeviceSource)
                    addSource(viewModel.deviceListLiveData, updateOtherDevicesSource)
                }
            }
        }
    }
}
