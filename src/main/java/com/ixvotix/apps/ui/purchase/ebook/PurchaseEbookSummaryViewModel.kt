/*
 * Drives an ebook purchase summary screen. It fetches a combined wallet-coin and ebook summary
 * from PurchaseProductRepository, folds the result into a view state kept in SavedStateHandle, and
 * reports outcomes through one-shot SingleLiveEvent streams. Coupon picks and typed codes feed the
 * same fetch, with code and discountType persisted in saved state. Analytics events for checkout
 * start and purchase read the saved coin collection.
 */
package com.ixvotix.apps.ui.purchase.ebook

import analytics2.sendEventBeginCheckout
import analytics2.sendEventPurchase
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.discount.DiscountType
import app.discount.asDiscountType
import app.purchase.PurchaseProductRepository
import app.result.Resource
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.core.model.purchase.PurchaseEbookSummaryCoinCollectionDao
import com.ixvotix.apps.core.model.purchase.PurchaseEbookSummaryCollectionDao
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryValidationItemDao
import com.ixvotix.apps.ui.purchase.ebook.model.EbookPurchaseSummaryViewState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PurchaseEbookSummaryViewModel(
    private val context: Application,
    private val purchaseProductRepository: PurchaseProductRepository,
    state: SavedStateHandle
) : AndroidViewModel(context) {

    /**
     * Each stream is written with postValue, so the flow collector can feed it, and each is
     * exposed read-only at the end of the class.
     */
    private val _eventGetEbookPurchaseSummarySuccess = SingleLiveEvent<EbookPurchaseSummaryViewState>()
    private val _eventGetEbookPurchaseSummaryError = SingleLiveEvent<String>()
    private val _eventShowPurchaseLoading = SingleLiveEvent<Boolean>()
    private val _eventGetEbookPurchaseSummaryFailure = SingleLiveEvent<Boolean>()
    private val _eventVerifyInputCodeText = SingleLiveEvent<PurchaseSummaryValidationItemDao>()
    private val _eventUpdateView = SingleLiveEvent<EbookPurchaseSummaryViewState>()

    private val savedState = state
    private var lastCode: String? = null

    /**
     * The value is replaced and persisted only when its nested summary collection differs by
     * equals from the current one, so a refetch returning an equal summary sends no second
     * begin-checkout event. The begin-checkout call comes after the saved-state write because it
     * reads the collection back from there.
     */
    private var coinCollection: PurchaseEbookSummaryCoinCollectionDao? = null
        set(value) {
            if (field?.purchaseEbookSummaryCollectionDao != value?.purchaseEbookSummaryCollectionDao) {
                field = value
                savedState.set("purchaseEbookSummaryCoinCollectionDao", value)

                sendBeginCheckoutEvent()
            }
        }

    /**
     * The backing field starts at UNKNOWN and is not restored from saved state; loadDiscountType
     * reads the persisted value instead.
     */
    private var discountType: DiscountType = DiscountType.UNKNOWN
        private set(value) {
            field = value
            savedState.set("discountType", value)
        }

    private fun loadDiscountType(): DiscountType {
        return savedState.get<DiscountType>("discountType")
            ?: DiscountType.UNKNOWN
    }

    /**
     * Reads and writes go straight to saved state, and this value is the default code for
     * getEbookPurchaseSummary.
     */
    var code: String?
        get() = savedState.get<String>("code")
        set(value) {
            lastCode = value
            savedState.set("code", value)
        }

    private var inputCodeText = false

    /**
     * Marks whether the current fetch follows a typed code, which decides whether applyValidation
     * posts a verify event and whether failures reset the discount.
     */
    fun setInputCodeText(inputCodeText: Boolean) {
        this.inputCodeText = inputCodeText
    }

    private fun loadCoinCollection(): PurchaseEbookSummaryCoinCollectionDao? {
        return savedState.get<PurchaseEbookSummaryCoinCollectionDao>("purchaseEbookSummaryCoinCollectionDao")
    }

    /**
     * Returns the validation to show, or null. If inputCodeText is false, any validation is
     * returned as is. If it is true, a verify event is posted and the validation is returned only
     * when acknowledged, which also drops the selected coupon and stores the code and type. With
     * no validation, a saved code under inputCodeText posts a generic failure, and the discount is
     * reset.
     */
    private fun applyValidation(purchaseEbookSummaryItem: PurchaseEbookSummaryCollectionDao): PurchaseSummaryValidationItemDao? {
        val purchaseSummaryValidationItemDao = purchaseEbookSummaryItem.validation

        if (purchaseSummaryValidationItemDao != null) {
            discountType = purchaseSummaryValidationItemDao.type.asDiscountType()
            //  กดใช้คูปอง และมี codeอยู่
            if (inputCodeText) {
                //  ยืนยัน และแสดง response
                _eventVerifyInputCodeText.postValue(purchaseSummaryValidationItemDao)

                if (purchaseSummaryValidationItemDao.acknowledged) {
                    ebookPurchaseSummaryViewState.apply {
                        couponItemDao = null
                        isUseCouponCode = false
                    }

                    this.code = purchaseSummaryValidationItemDao.code
                    discountType = purchaseSummaryValidationItemDao.type.asDiscountType()
                    return purchaseEbookSummaryItem.validation
                }
            } else {
                return purchaseEbookSummaryItem.validation
            }
        } else {
            if (this.code != null && inputCodeText) {
                val resString = context.getString(R.string.text_error_again_please)
                val purchaseSummaryValidationItemDao = PurchaseSummaryValidationItemDao(
                    acknowledged = false,
                    message = resString
                )

                _eventVerifyInputCodeText.postValue(purchaseSummaryValidationItemDao)
            }
            resetDiscount()
        }

        return null
    }

    private fun showError(message: String?) {
        _eventShowPurchaseLoading.postValue(false)

        _eventGetEbookPurchaseSummaryError.postValue(
            message ?: context.getString(R.string.text_error_again_please)
        )
    }

    /**
     * Both arguments default to current state, so a call with none refetches the shown ebook with
     * the saved code. Each call starts its own collection in viewModelScope, and this code does
     * not cancel an earlier one.
     */
    fun getEbookPurchaseSummary(ebookId: Int? = this.ebookPurchaseSummaryViewState.ebookItem?.id, code: String? = this.code) {
        if (ebookId != null) {
            purchaseProductRepository.getCombineWalletCoinAndEbookSummary(ebookId, code)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Loading -> _eventShowPurchaseLoading.postValue(true)
                        is Resource.Success -> {
                            resource.data?.let {
                                // Setting this may send begin-checkout with the discount type
                                // saved before applyValidation below updates it.
                                coinCollection = it

                                //  กำหนด available wallet coin
                                ebookPurchaseSummaryViewState.apply {
                                    totalUserCoin = it.walletCoin
                                    isAvailable = it.isAvailable
                                }

                                // A success with a null summary collection shows a not-found error
                                // instead.
                                it.purchaseEbookSummaryCollectionDao?.let { purchaseEbookSummaryItem ->

                                    ebookPurchaseSummaryViewState.apply {
                                        purchaseSummaryValidation = applyValidation(purchaseEbookSummaryItem)
                                        purchaseDetailList = purchaseEbookSummaryItem.details
                                        totalCoinPurchaseSummary = purchaseEbookSummaryItem.coin.total
                                    }

                                    _eventGetEbookPurchaseSummarySuccess.postValue(ebookPurchaseSummaryViewState)
                                } ?: showError(context.getString(R.string.message_error_data_not_found))
                            }

                            // This is posted for every Success, including one with null data,
                            // which otherwise changes nothing.
                            _eventShowPurchaseLoading.postValue(false)
                        }
                        is Resource.Error -> {
                            // An empty message becomes the generic text. A null one reaches
                            // showError as null, which falls back to the same text, so both "" and
                            // null show text_error_again_please.
                            showError(resource.message?.let { it.ifEmpty { context.getString(R.string.text_error_again_please) } } ?: resource.message)
                            resetIfInputCode()
                        }
                        is Resource.Warning -> {
                            // A warning posts only a failure flag, with no message, and, like an
                            // error, resets a typed code's discount.
                            _eventGetEbookPurchaseSummaryFailure.postValue(true)
                            resetIfInputCode()
                        }
                    }
                }.catch {
                    // Exceptions from the flow or from the handling above end here with the
                    // generic message.
                    showError(context.getString(R.string.text_error_again_please))
                    resetIfInputCode()
                }.launchIn(viewModelScope)

        } else {
            showError(context.getString(R.string.message_error_data_not_found))
        }
    }

    /**
     * The purchase event is sent only when the saved coin collection holds a summary collection
     * and the view state holds an ebook item; otherwise nothing happens.
     */
    fun purchaseSuccess(transactionId: String) {
        loadCoinCollection()?.let { coinCollection ->
            coinCollection.purchaseEbookSummaryCollectionDao?.let { purchaseEbookSummaryItem ->
                ebookPurchaseSummaryViewState.ebookItem?.let { ebookItem ->
                    ebookItem.sendEventPurchase(transactionId, purchaseEbookSummaryItem)
                }
            }
        }
    }

    private fun resetDiscount() {
        code = null
        discountType = DiscountType.UNKNOWN
    }

    /**
     * Only a typed-code fetch clears the saved code on failure, so a coupon's code survives failed
     * coupon-driven fetches.
     */
    private fun resetIfInputCode() {
        if (inputCodeText) {
            resetDiscount()
        }
    }

    private fun sendBeginCheckoutEvent() {
        // The event fires only when the saved collection reports isAvailable true and both a
        // summary collection and an ebook item exist, and it passes the persisted discount type.
        if (loadCoinCollection()?.isAvailable == true) {
            loadCoinCollection()?.purchaseEbookSummaryCollectionDao?.let { purchaseEbookSummaryItem ->
                ebookPurchaseSummaryViewState.ebookItem?.let { ebookItem ->
                    ebookItem.sendEventBeginCheckout(purchaseEbookSummaryItem, loadDiscountType())

                }
            }
        }
    }

    /**
     * Turns a selected coupon into the code sent to the server, so discountId 42 becomes "42",
     * marked as HISTORY_COUPON. With no coupon, code and type stay as they are.
     */
    private fun applyHistoryCoupon() {
        ebookPurchaseSummaryViewState.couponItemDao?.let {
            this.code = it.discountId.toString()
            this.discountType = DiscountType.HISTORY_COUPON
        }
    }

    /**
     * With nothing saved under "ebookItem", each read builds a new default instance, so changes
     * made through apply on that read are not kept.
     */
    var ebookPurchaseSummaryViewState: EbookPurchaseSummaryViewState
        get() {
            return savedState.get<EbookPurchaseSummaryViewState>("ebookItem")
                ?: EbookPurchaseSummaryViewState()
        }
        set(value) {
            viewState = value
            savedState.set("ebookItem", value)

            // Code is re-derived from any coupon in the new state before the state is posted to
            // the view.
            applyHistoryCoupon()
            postUpdateView()
        }

    private var viewState: EbookPurchaseSummaryViewState = EbookPurchaseSummaryViewState()

    private fun postUpdateView() {
        _eventUpdateView.postValue(ebookPurchaseSummaryViewState)
    }

    /**
     * Both branches can run, so passing both arguments triggers two fetches, the second with the
     * given code. A typed code is not stored here; only an acknowledged reply in applyValidation
     * saves it.
     */
    fun setDiscountCouponAndCode(
        code: String? = null,
        discountEbookCouponItemDao: DiscountEbookCouponItemDao? = null
    ) {
        discountEbookCouponItemDao?.let {
            ebookPurchaseSummaryViewState.apply {
                couponItemDao = it
                isUseCouponCode = true
            }
            applyHistoryCoupon()
            getEbookPurchaseSummary()
        }

        code?.let {
            getEbookPurchaseSummary(code = it)
        }
    }

    fun clearDiscountCouponAndCode() {
        // The reset comes first so the fetch below defaults to a null code.
        resetDiscount()

        ebookPurchaseSummaryViewState.apply {
            couponItemDao = null
            isUseCouponCode = false
        }
        getEbookPurchaseSummary()
    }

    /**
     * A true flag with a coupon applies it, and a true flag with a null coupon does nothing. A
     * false flag or a null pair clears both coupon and code.
     */
    fun updateStatDiscountCoupon(state: Pair<Boolean, DiscountEbookCouponItemDao?>?) {
        if (state != null && state.first) {
            state.second?.let {
                setDiscountCouponAndCode(discountEbookCouponItemDao = state.second)
            }
        } else {
            clearDiscountCouponAndCode()
        }
    }

    val eventGetEbookPurchaseSummarySuccess: LiveData<EbookPurchaseSummaryViewState>
        get() = _eventGetEbookPurchaseSummarySuccess
    val eventGetEbookPurchaseSummaryError: LiveData<String>
        get() = _eventGetEbookPurchaseSummaryError
    val eventShowPurchaseLoading: LiveData<Boolean>
        get() = _eventShowPurchaseLoading
    val eventGetEbookPurchaseSummaryFailure: LiveData<Boolean>
        get() = _eventGetEbookPurchaseSummaryFailure
    val eventVerifyInputCodeText: LiveData<PurchaseSummaryValidationItemDao>
        get() = _eventVerifyInputCodeText
    val eventUpdateView: LiveData<EbookPurchaseSummaryViewState>
        get() = _eventUpdateView
}
