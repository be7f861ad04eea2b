/*
 * Fetches a novel's purchase details through DaldaLioRepository and tracks which products the user
 * has chosen, split by product type 1, 2 and 3. getTypeString maps these types to the package,
 * early-access and lock labels. The fetch reports through LiveData: a success event, or a failure
 * event carrying an ErrorType and an optional server message. Each type keeps its selection as a
 * select-all flag plus one active id list. When the flag is true, that list holds excluded ids;
 * when false, it holds included ids. Every type-specific method repeats the same logic for each of
 * the three types, and convertListToString turns the active list into the string the caller sends
 * on.
 */
package com.ixvotix.apps.ui.daldaLio

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.daldalio.DaldaLioRepository
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.daldaLio.DaldaLioDetailsDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.ui.daldaLio.model.NovelCardInfo
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.Pair
import timber.log.Timber

class DaldaLioViewModel(
    application: Application,
    private val daldaLioListRepository: DaldaLioRepository
) : AndroidViewModel(application) {

    /**
     * Recomputed from the summed counts each time setUpTotalSelectedItemOnViewPager runs.
     */
    private val _eventEnableConfirmButton = MutableLiveData<Boolean>() // true when at least one item is selected
    val eventEnableConfirmButton: LiveData<Boolean>
        get() = _eventEnableConfirmButton

    private val _eventRefreshData = MutableLiveData<Boolean>()
    val eventRefreshData: LiveData<Boolean>
        get() = _eventRefreshData

    private val _eventSetTotalPackageProduct = MutableLiveData<Int>()
    val eventSetTotalPackageProduct: LiveData<Int>
        get() = _eventSetTotalPackageProduct

    private val _eventSetTotalEarlyAccessProduct = MutableLiveData<Int>()
    val eventSetTotalEarlyAccessProduct: LiveData<Int>
        get() = _eventSetTotalEarlyAccessProduct

    private val _eventSetTotalLockProduct = MutableLiveData<Int>()
    val eventSetTotalLockProduct: LiveData<Int>
        get() = _eventSetTotalLockProduct

    private val _eventGetDaldaLioDetailsSuccess = SingleLiveEvent<DaldaLioDetailsDao>()
    val eventGetDaldaLioDetailsSuccess: LiveData<DaldaLioDetailsDao>
        get() = _eventGetDaldaLioDetailsSuccess

    private val _eventGetDaldaLioDetailsFailed = SingleLiveEvent<Pair<ErrorType, String?>>()// errorType , message
    val eventGetDaldaLioDetailsFailed: LiveData<Pair<ErrorType, String?>> // error type , msg
        get() = _eventGetDaldaLioDetailsFailed

    /**
     * These counts are whatever the pages report through setUpTotalSelectedItemOnViewPager. They
     * are not derived from the id lists below.
     */
    private var selectedPackCount = 0 // selected item count of package fragment
    private var selectedLockCount = 0 // selected item count of lock fragment
    private var selectedEaCount = 0 // selected item count of Early-access fragment
    private var totalSelectedCount = 0 // count sum of each selected item count

    /**
     * Every type starts in select-all mode with an empty exclusion list, so all of its items count
     * as chosen until the user toggles one.
     */
    var isSelectAllPackMode = true // true (check all) // false : uncheck all
    var isSelectAllLockMode = true // true (check all) // false : uncheck all
    var isSelectAllEAMode = true // true (check all) // false : uncheck all

    var novelInfo: NovelCardInfo? = null
    /**
     * Default -1 here and for subCategory sits outside the range of real ids.
     */
    var novelId: Int = -1
    var mainCategory: Int = 0
    var subCategory: Int = -1
    /**
     * These totals are the thresholds addProductIdByType compares list sizes against. They must be
     * set before ids are added. With a total of 0, neither mode-switch condition can be met after
     * an add.
     */
    var packTotalItem: Int = 0
    var lockTotalItem: Int = 0
    var eaTotalItem: Int = 0

    // ids picked one by one while select-all mode is off
    private var packToBuy = mutableListOf<Int>()
    private var lockToBuy = mutableListOf<Int>()
    private var eaToBuy = mutableListOf<Int>()

    // ids left out while select-all mode is on
    private var packNotToBuy = mutableListOf<Int>()
    private var lockNotToBuy = mutableListOf<Int>()
    private var eaNotToBuy = mutableListOf<Int>()

    /**
     * A null id does nothing and posts no event. Results are delivered with postValue, which works
     * from whichever thread the callback runs on.
     */
    fun getDaldaLioInformation(novelId: Int?) {
        novelId?.let {
            daldaLioListRepository.getDaldaLioNovelDetails(it, object : Callback<DDResponse<DaldaLioDetailsDao>> {
                override fun onResponse(
                    call: Call<DDResponse<DaldaLioDetailsDao>>,
                    response: Response<DDResponse<DaldaLioDetailsDao>>
                ) {

                    if (response.isSuccessful) {
                        // A successful response with no body or no data counts as SERVER_FAILED.
                        // Data with hasProduct false means nothing is left to buy.
                        response.body()?.data?.let { data ->
                            if (data.hasProduct) {
                                _eventGetDaldaLioDetailsSuccess.postValue(data)
                            } else {
                                _eventGetDaldaLioDetailsFailed.postValue(Pair(ErrorType.ALREADY_PURCHASED_ALL, null))
                            }
                        } ?: run {
                            _eventGetDaldaLioDetailsFailed.postValue(Pair(ErrorType.SERVER_FAILED, null))
                        }
                    } else {
                        // Only HTTP 400 maps to PURCHASE_IN_QUEUE. Its message is read from
                        // data.description in the error JSON. An empty or malformed body makes
                        // JSONObject or the lookups throw JSONException, which leaves the message
                        // null.
                        if (response.code() == 400){
                            val errorStr = response.errorBody()?.string() ?: ""
                            val message = try {
                                val errorJson = JSONObject(errorStr)
                                errorJson.getJSONObject("data").getString("description")
                            } catch (e: JSONException) {
                                null
                            }
                            _eventGetDaldaLioDetailsFailed.postValue(Pair(ErrorType.PURCHASE_IN_QUEUE, message))
                        }else {
                            _eventGetDaldaLioDetailsFailed.postValue(Pair(ErrorType.SERVER_FAILED, null))
                        }
                    }
                }

                override fun onFailure(call: Call<DDResponse<DaldaLioDetailsDao>>, t: Throwable) {
                    Timber.tag("TAG_NOVEL").d("getDaldaLioInformation onFailure: ${t.message}")
                    _eventGetDaldaLioDetailsFailed.postValue(Pair(ErrorType.INTERNET_LOST_CONNECTION, null)) // Error Type : no internet connection / or internet lost.
                }
            })
        }
    }

    /**
     * Unknown types return an empty string instead of throwing.
     */
    fun getTypeString(productType: Int, context: Context) = when (productType) {
        1 -> context.getString(R.string.package_type)
        2 -> context.getString(R.string.early_access_type)
        3 -> context.getString(R.string.lock_type)
        else -> ""
    }

    /**
     * Stores the given count for one type, then recomputes the total from all three types.
     * Example: pack 2, early access 0, lock 3 gives 5, so true is posted. An unknown type changes
     * no count but still re-posts the enable state.
     */
    fun setUpTotalSelectedItemOnViewPager(productType: Int, totalProduct: Int) {

        when (productType) {
            1 -> {
                selectedPackCount = totalProduct
                _eventSetTotalPackageProduct.postValue(selectedPackCount)
            }
            2 -> {
                selectedEaCount = totalProduct
                _eventSetTotalEarlyAccessProduct.postValue(selectedEaCount)
            }
            3 -> {
                selectedLockCount = totalProduct
                _eventSetTotalLockProduct.postValue(selectedLockCount)
            }
        }

        totalSelectedCount = selectedPackCount + selectedEaCount + selectedLockCount
        _eventEnableConfirmButton.postValue(totalSelectedCount > 0)
    }

    /**
     * Posts true on every call, so observers see a repeated true rather than a toggle.
     */
    fun refreshList() {
        _eventRefreshData.postValue(true)
    }

    /**
     * Undoes an earlier add by taking the id out of the active list. List.remove drops only the
     * first matching entry. When that list empties, the type is re-normalized. An empty exclusion
     * list re-enters select-all, and an empty inclusion list re-enters unselect-all; both calls
     * clear the lists and set the same flag the type already has.
     */
    fun removeProductIdByType(productType: Int, productId: Int) {
        when (productType) {
            1 -> {
                if (isSelectAllPackMode) {
                    packNotToBuy.remove(productId)
                    if (packNotToBuy.isEmpty()) {
                        setSelectAllByType(productType)
                    }
                } else {
                    packToBuy.remove(productId)
                    if (packToBuy.isEmpty()) {
                        setUnselectAllByType(productType)
                    }
                }
            }
            2 -> {
                if (isSelectAllEAMode) {
                    eaNotToBuy.remove(productId)
                    if (eaNotToBuy.isEmpty()) {
                        setSelectAllByType(productType)
                    }
                } else {
                    eaToBuy.remove(productId)
                    if (eaToBuy.isEmpty()) {
                        setUnselectAllByType(productType)
                    }
                }

            }
            3 -> {
                if (isSelectAllLockMode) {
                    lockNotToBuy.remove(productId)
                    if (lockNotToBuy.isEmpty()) {
                        setSelectAllByType(productType)
                    }
                } else {
                    lockToBuy.remove(productId)
                    if (lockToBuy.isEmpty()) {
                        setUnselectAllByType(productType)
                    }
                }
            }
        }
    }

    /**
     * Records a toggle away from the current default: an exclusion in select-all mode, an
     * inclusion otherwise. Example with packTotalItem 4: in select-all mode, a fourth exclusion
     * gives 4 - 4 = 0, so the type flips to unselect-all with empty lists. In include mode, a
     * fourth inclusion equals the total, so it flips to select-all with empty lists.
     */
    fun addProductIdByType(productType: Int, productId: Int) {
        when (productType) {
            1 -> {
                if (isSelectAllPackMode) {
                    packNotToBuy.add(productId)
                    if(packTotalItem - packNotToBuy.size == 0) {
                        setUnselectAllByType(productType)
                    }
                } else {
                    packToBuy.add(productId)
                    if (packToBuy.size == packTotalItem) {
                        setSelectAllByType(productType)
                    }
                }
            }
            2 -> {
                if (isSelectAllEAMode) {
                    eaNotToBuy.add(productId)
                    if(eaTotalItem - eaNotToBuy.size == 0) {
                        setUnselectAllByType(productType)
                    }
                } else {
                    eaToBuy.add(productId)
                    if (eaToBuy.size == eaTotalItem) {
                        setSelectAllByType(productType)
                    }
                }
            }
            3 -> {
                if (isSelectAllLockMode) {
                    lockNotToBuy.add(productId)
                    if(lockTotalItem - lockNotToBuy.size == 0) {
                        setUnselectAllByType(productType)
                    }
                } else {
                    lockToBuy.add(productId)
                    if (lockToBuy.size == lockTotalItem) {
                        setSelectAllByType(productType)
                    }
                }
            }
        }
    }

    /**
     * Clears both lists and only differs from setSelectAllByType in the flag it sets. Unknown
     * types are ignored.
     */
    fun setUnselectAllByType(productType: Int) {
        when (productType) {
            1 -> {
                packNotToBuy.clear()
                packToBuy.clear()
                isSelectAllPackMode = false
            }
            2 -> {
                eaNotToBuy.clear()
                eaToBuy.clear()
                isSelectAllEAMode = false
            }
            3 -> {
                lockNotToBuy.clear()
                lockToBuy.clear()
                isSelectAllLockMode = false
            }
        }
    }

    /**
     * Emptying both lists here keeps the invariant that, in select-all mode, only the exclusion
     * list is ever non-empty.
     */
    fun setSelectAllByType(productType: Int) {
        when (productType) {
            1 -> {
                packNotToBuy.clear()
                packToBuy.clear()
                isSelectAllPackMode = true
            }
            2 -> {
                eaNotToBuy.clear()
                eaToBuy.clear()
                isSelectAllEAMode = true
            }
            3 -> {
                lockNotToBuy.clear()
                lockToBuy.clear()
                isSelectAllLockMode = true
            }
        }
    }

    /**
     * An empty exclusion list becomes the literal "-1"; otherwise Kotlin's list format is used,
     * for example "[5, 7]".
     */
    private fun idListToStringOrDefault(idList: MutableList<Int>) = if (idList.isEmpty()) "-1" else idList.toString()

    /**
     * An empty inclusion list yields null instead of "[]".
     */
    private fun idListToStringOrNull(list: MutableList<Int>) = if (list.isEmpty()) null else list.toString()

    /**
     * Chooses the exclusion or inclusion form for the type's current mode. Examples: select-all
     * with no exclusions gives "-1"; select-all excluding 5 and 7 gives "[5, 7]"; include mode
     * with nothing picked gives null. Any type other than 1, 2 or 3 also gives null.
     */
    fun convertListToString(type: Int): String? {
        return when (type) {
            1 -> {
                if (isSelectAllPackMode) {
                    idListToStringOrDefault(packNotToBuy)
                } else {
                    idListToStringOrNull(packToBuy)
                }
            }
            2 -> {
                if (isSelectAllEAMode) {
                    idListToStringOrDefault(eaNotToBuy)
                } else {
                    idListToStringOrNull(eaToBuy)
                }
            }
            3 -> {
                if (isSelectAllLockMode) {
                    idListToStringOrDefault(lockNotToBuy)
                } else {
                    idListToStringOrNull(lockToBuy)
                }
            }
            else -> null
        }
    }
}
