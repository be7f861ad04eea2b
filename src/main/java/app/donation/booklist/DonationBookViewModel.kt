/*
 * Backs the donation book screen with a paged list and one-shot UI events. getDonationBookList
 * wraps each repository item as a list row and puts a single header row before the first item. It
 * then caches the flow in viewModelScope, so the paged data is shared there and ends with the
 * ViewModel. getTotalGift fetches the gift total through a Retrofit callback and reports it on the
 * success or failed event. The other methods post true to events that the screen observes for the
 * send-gift button and navigation.
 */
package app.donation.booklist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.donation.DonationListRepository
import com.ixvotix.apps.core.model.donation.DonationTotalGiftedDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DonationBookViewModel(application: Application) : AndroidViewModel(application) {
    private val donationApi: AppApiClient = AppApiClient(ApiClient.defaultV20())
    /**
     * Assigned on every call to getDonationBookList; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var donationRepository: DonationListRepository

    /**
     * Both gift-total events are set with postValue, which accepts calls from any thread,
     * including the callback thread.
     */
    private val _eventGetTotalGiftValueSuccess: SingleLiveEvent<Int> = SingleLiveEvent()
    val eventGetTotalGiftValueSuccess: LiveData<Int> get() = _eventGetTotalGiftValueSuccess
    private val _eventGetTotalGiftValueFailed: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventGetTotalGiftValueFailed: LiveData<Boolean> get() = _eventGetTotalGiftValueFailed

    fun eventOnClickSendGiftButton() {
        _eventOnClickSendGift.postValue(true)
    }

    private val _eventOnClickSendGift: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventOnClickSendGift: LiveData<Boolean> get() = _eventOnClickSendGift

    /**
     * Every call makes a new repository and a new cached flow; the four text parameters only feed
     * the header row.
     */
    fun getDonationBookList(novelId: Int, title: String, novelName: String, totalGift: String, lastUpdate: String): Flow<PagingData<DonationBookUiModel>> {
        donationRepository = DonationListRepository(donationApi.donationService)
        return donationRepository.getDonationBookList(novelId)
            .map { pagingData ->
                pagingData.map {
                    DonationBookUiModel.DonationBookItem(
                        donationBookItem = it
                    )
                }
            }
            .map {
                // Header separator placed before the first item only
                it.insertSeparators { before: DonationBookUiModel.DonationBookItem?, after: DonationBookUiModel.DonationBookItem? ->
                    if (before == null && after != null) {
                        // insertSeparators calls this at each boundary, and before is null only at
                        // the start. With items A and B, the list becomes header, A, B. An empty
                        // list gets no header, because after is also null there.
                        DonationBookUiModel.SeparatorDonationBook(title,novelName, totalGift, lastUpdate)
                    } else {
                        null
                    }
                }
            }
            .cachedIn(viewModelScope)
    }

    fun getTotalGift(novelId: Int) {
        donationApi.getTotalDonationGifted(novelId, object : Callback<DDResponse<DonationTotalGiftedDao>> {
            override fun onFailure(call: Call<DDResponse<DonationTotalGiftedDao>>, t: Throwable) {
                // Both failure paths post false, so observers should act on the emission itself
                // rather than on its value.
                _eventGetTotalGiftValueFailed.postValue(false)
            }

            override fun onResponse(
                call: Call<DDResponse<DonationTotalGiftedDao>>,
                response: Response<DDResponse<DonationTotalGiftedDao>>
            ) {
                if (response.isSuccessful){
                    val totalGiftResponse = response.body()?.data
                    // A successful response with a null body or null data posts nothing, so
                    // neither event fires.
                    if (totalGiftResponse != null){
                        _eventGetTotalGiftValueSuccess.postValue(totalGiftResponse.totalItem)
                    }
                } else {
                    _eventGetTotalGiftValueFailed.postValue(false)
                }
            }
        })
    }

    private val _onShowSendGiftButtonForBook: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onShowSendGiftButtonForBook: LiveData<Boolean> get() = _onShowSendGiftButtonForBook
    private val _onHideSendGiftButtonForBook: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onHideSendGiftButtonForBook: LiveData<Boolean> get() = _onHideSendGiftButtonForBook
    private val _onLoadingSendGiftButtonForBook: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onLoadingSendGiftButtonForBook: LiveData<Boolean> get() = _onLoadingSendGiftButtonForBook
    /**
     * This and the following methods always post true; observers react to the emission, not the
     * value.
     */
    fun showSendGiftButtonForBook() {
        _onShowSendGiftButtonForBook.postValue(true)
    }

    fun hideSendGiftButtonForBook() {
        _onHideSendGiftButtonForBook.postValue(true)
    }

    fun showLoadingSendGiftButton() {
        _onLoadingSendGiftButtonForBook.postValue(true)
    }

    private val _onNavigateToProductList: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onNavigateToProductList: LiveData<Boolean> get() = _onNavigateToProductList
    fun onNavigateToProductList(){
        _onNavigateToProductList.postValue(true)
    }
}
