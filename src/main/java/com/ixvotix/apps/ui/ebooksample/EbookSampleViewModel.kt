/*
 * Asks the ebook repository to add a sample ebook to the bookshelf and reports the outcome as a
 * success flag paired with a message. The repository answers through a Retrofit callback, so
 * results are posted rather than set. Screens observe the event through
 * getEventAddSampleToListLiveData, and a SingleLiveEvent delivers each result once.
 */
package com.ixvotix.apps.ui.ebooksample

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.common.SingleLiveEvent
import app.ebook.repository.EbookRepository
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EbookSampleViewModel(private val context: Application, private val ebookRepository: EbookRepository) :
    AndroidViewModel(context) {

    /**
     * The first element is the success flag; the message is empty on success and holds a localized
     * error text otherwise.
     */
    private val eventAddSampleToListData = SingleLiveEvent<Pair<Boolean, String>>()
    private val eventAddSampleToListStatus = SingleLiveEvent<Pair<Boolean, String>>()

    fun addEbookSampleToBookshelf(ebookId: Int) {
        ebookRepository.addEbookSampleToBookshelf(ebookId, object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onFailure(
                call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                t: Throwable
            ) {
                // A transport failure posts false together with the connection error text.
                val errorMessage =
                    context.getString(R.string.text_error_connection_internet)
                eventAddSampleToListData.postValue(Pair(false, errorMessage))
            }

            override fun onResponse(
                call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                response: Response<DDResponse<DefaultAcknowledgeItemDao>>
            ) {
                // Both an HTTP success code and an acknowledged flag of true are required, so a
                // 200 reply with acknowledged false, or with a null body or data, falls through to
                // the generic retry message.
                if (response.isSuccessful && response.body()?.data?.acknowledged == true) {
                    eventAddSampleToListData.postValue(Pair(true, ""))
                } else {
                    val errorMessage = context.getString(R.string.text_error_again_please)
                    eventAddSampleToListData.postValue(Pair(false, errorMessage))
                }
            }
        })
    }

    /**
     * Exposed as read-only LiveData so observers cannot post results themselves.
     */
    fun getEventAddSampleToListLiveData(): LiveData<Pair<Boolean, String>> {
        return eventAddSampleToListData
    }

}
