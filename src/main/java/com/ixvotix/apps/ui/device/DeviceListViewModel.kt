/*
 * Fetches the device list through an asynchronous Retrofit callback and republishes it as UI rows:
 * a header first, the converted devices, then a footer. getDeviceList starts the request. Only a
 * successful response whose body, data and deviceList are all non-null reaches
 * createDeviceListDetail, which posts the rows to the observable eventDeviceList.
 */
package com.ixvotix.apps.ui.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.device.DeviceListCollectionDao
import com.ixvotix.apps.dao.device.DeviceListItemDao
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.model.recycler.BaseDeviceListItem
import com.ixvotix.apps.util.SingleLiveEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceListViewModel: ViewModel() {
    private val apiPurchaseServiceV2 = ApiService(RetrofitBuilder.defaultV20())

    fun getDeviceList() {
        apiPurchaseServiceV2.getDeviceList(object : Callback<DDResponse<DeviceListCollectionDao>> {
            override fun onResponse(
                call: Call<DDResponse<DeviceListCollectionDao>>,
                response: Response<DDResponse<DeviceListCollectionDao>>
            ) {
                // A non-2xx response, a null body, null data or a null deviceList ends here
                // without posting, so observers receive no value in those cases.
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (response.body()?.data != null) {
                            val data = response.body()!!.data
                            data.deviceList?.let { itData ->
                                createDeviceListDetail(
                                    itData
                                )
                            }
                        }
                    }

                }
            }

            override fun onFailure(call: Call<DDResponse<DeviceListCollectionDao>>, t: Throwable) {

            }
        })
    }

    /**
     * The header is always at index 0 and the footer at the last index, with the converter's rows
     * between. An empty device list still posts two rows.
     */
    private fun createDeviceListDetail(deviceListItemDaoList: List<DeviceListItemDao>) {
        val deviceList = mutableListOf<BaseDeviceListItem>()
        deviceList.add(DeviceListConverter.createHeaderDeviceList())
        deviceList.addAll(DeviceListConverter.createItemDeviceList(deviceListItemDaoList))
        deviceList.add(DeviceListConverter.createFooterDeviceList())
        // postValue is used rather than setValue, so this can run off the main thread.
        _eventDeviceList.postValue(deviceList)
    }

    /**
     * The holder is private and mutable, and the UI sees it only as read-only LiveData, so only
     * this view model can post rows.
     */
    private val _eventDeviceList = SingleLiveEvent<List<BaseDeviceListItem>?>()
    val eventDeviceList: LiveData<List<BaseDeviceListItem>?>
        get() = _eventDeviceList
}
