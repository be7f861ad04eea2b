/*
 * A view model that holds the discount coupon the user selected and relays the user's choices to
 * observers. Most properties are stored in SavedStateHandle under keys that match their names, so
 * their values are restored with the saved state. discountEbookCouponItemDao and inputCodeError
 * live only in memory. The list screen pages coupons for ebookId. Picking a coupon builds a
 * DiscountCouponDescriptionViewState, which the description fragment reads. Using or cancelling a
 * coupon posts a (flag, item) pair on useCouponEvent, then a close event.
 */
package com.ixvotix.apps.ui.coupon

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.common.SingleLiveEvent
import app.coupon.discount.DiscountCouponRepository
import app.coupon.CouponState
import app.coupon.util.isAvailable
import app.coupon.util.isFreeCoupon
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.ui.coupon.model.DiscountCouponDescriptionViewState
import filter.FilterMode
import kotlinx.coroutines.flow.Flow

class DiscountCouponViewModel(
    application: Application,
    private val discountCouponRepository: DiscountCouponRepository,
    private val state: SavedStateHandle,
) : AndroidViewModel(application) {
    private val context: Context = application

    // Getters read from the saved state; setters also keep the last value in the backing field
    var ebookIsFlashSale: Boolean = false
        get() = state.get<Boolean>("ebookIsFlashSale") ?: false
        set(value: Boolean) {
            field = value
            state.set("ebookIsFlashSale", value)
        }
    /**
     * When nothing is stored this is -1, and that value is passed unchanged to the repository.
     */
    var ebookId: Int = -1
        get() = state.get<Int>("ebookId") ?: -1
        set(value: Int) {
            field = value
            state.set("ebookId", value)
        }
    /**
     * Not saved, so after the saved state is restored it can be null while the view state is
     * restored.
     */
    var discountEbookCouponItemDao: DiscountEbookCouponItemDao? = null
    /**
     * SavedStateHandle.set accepts only types a Bundle can hold, so this view state must be one of
     * them.
     */
    var discountCouponDescriptionViewState: DiscountCouponDescriptionViewState? = null
        get() = state.get<DiscountCouponDescriptionViewState>("discountCouponDescriptionViewState")
        set(value: DiscountCouponDescriptionViewState?) {
            field = value
            state.set("discountCouponDescriptionViewState", value)
        }
    var discountIdSelectedInList: Int? = null
        get() = state.get<Int>("discountIdSelectedInList")
        set(value: Int?) {
            field = value
            state.set("discountIdSelectedInList", value)
        }
    /**
     * Used as the default refresh flag for every onCloseDialog call that omits one, including
     * those from useDiscountCoupon and unUseDiscountCoupon.
     */
    var inputCodeError = false
    private val closeDialogEvent = SingleLiveEvent<Boolean>()
    private val useCouponEvent = SingleLiveEvent<Pair<Boolean, DiscountEbookCouponItemDao?>>()
    /**
     * Resets only the selected item and its view state; ebookId, the flash-sale flag and
     * discountIdSelectedInList keep their values.
     */
    fun clear() {
        discountEbookCouponItemDao = null
        discountCouponDescriptionViewState = null
    }

    val eventCloseDialog: LiveData<Boolean>
        get() = closeDialogEvent
    val eventUseDiscountCoupon: LiveData<Pair<Boolean, DiscountEbookCouponItemDao?>>
        get() = useCouponEvent

    /**
     * Each call builds a new pager for the ebookId current at that moment; cachedIn shares the
     * loaded pages across collectors while viewModelScope is active.
     */
    fun loadDiscountEbookCouponList(type:FilterMode = FilterMode.ACTIVE): Flow<PagingData<DiscountEbookCouponItemDao>> {
        return discountCouponRepository.getDiscountEbookCouponPagerList(
            ebookId,type
        ).cachedIn(viewModelScope)
    }

    /**
     * postValue can be called from any thread and delivers on the main thread.
     */
    fun onCloseDialog(isRefresh: Boolean = inputCodeError) = closeDialogEvent.postValue(isRefresh)
    fun openCouponDescriptionDialog(item: DiscountCouponDescriptionViewState?) {
        discountEbookCouponItemDao = item?.discountEbookCouponItemDao
        discountCouponDescriptionViewState = item
    }

    fun unUseDiscountCoupon(discountEbookCouponItemDao: DiscountEbookCouponItemDao?) {
        // false marks a cancel; the pair is posted before the close event.
        useCouponEvent.postValue(false to discountEbookCouponItemDao)
        onCloseDialog()
    }

    fun useDiscountCoupon(discountEbookCouponItemDao: DiscountEbookCouponItemDao?) {
        // true marks a use, posted ahead of the close event in the same way.
        useCouponEvent.postValue(true to discountEbookCouponItemDao)
        onCloseDialog()
    }

    fun setDiscountCouponDescriptionViewState(
        state: CouponState,
        item: DiscountEbookCouponItemDao?
    ) {
        // A null item leaves the current item and view state unchanged.
        item?.let {
            this.discountEbookCouponItemDao = item
            discountCouponDescriptionViewState = DiscountCouponDescriptionViewState(
                it.discountId,
                R.drawable.ic_coupon_enable,
                couponName = it.couponName,
                startedAt = it.startedAt,
                endedAt = it.endedAt,
                conditionTitle = if (it.conditions.size > 1) context.getString(R.string.many_condition_discount_coupon_title) else context.getString(
                    R.string.one_condition_discount_coupon_title
                ),
                conditions = it.conditions,
                couponStateView = state,
                isFree = it.isFreeCoupon(),
                isEnable = !it.isUsable.not() && it.isAvailable()
            )
        }
    }
}
