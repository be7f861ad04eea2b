/*
 * Holds the gift share dialog's inputs and its open-share event. GiftShareDialog gets this model
 * scoped to the activity, copies its arguments into the public fields, and reads them back to fill
 * its views. On share it posts the URL and screenshot path through the event.
 */
package donation.share.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.SingleLiveEvent
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao

class DonationShareViewModel : ViewModel() {
    private val dismissEvent = SingleLiveEvent<Boolean>()
    private val closeEvent = SingleLiveEvent<Boolean>()
    private val openShareDialogEvent = SingleLiveEvent<Pair<String, String?>>()
    val eventOnOpenShareDialogListBottomSheetDialog: LiveData<Pair<String, String?>>
        get() = openShareDialogEvent
    var tempTitle: String = ""
    var tempTextToWriter: String = ""
    var isAnonymous: Boolean = false
    var shareUrl: String = ""
    var screenShotPath: String? = ""
    var itemDonationProductSummary: DonationProductSummaryItemDao? = null

    private var selectedIndex = -1


    fun onOpenNewShareDialogList(shareUrl: String, screenShotPath: String?) {
        // postValue can be called from any thread, and observers of the LiveData receive the pair
        // on the main thread.
        openShareDialogEvent.postValue(Pair(shareUrl, screenShotPath))
    }



}
