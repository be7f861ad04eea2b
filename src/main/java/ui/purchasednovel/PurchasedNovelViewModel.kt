/*
 * Keeps the purchased-novel filter for the logged-in user and builds the paged list from it.
 * initInfo loads the saved view type, order and status from a per-user preferences file and
 * reports the view type. The chip handlers then change only the working values order, status and
 * viewType. loadDataByFilter copies those into the applied values, saves them and reports whether
 * order or status changed, and getPurchasedNovelList turns the applied order and status into query
 * strings for a new pager. Results and signals reach the UI through one-shot LiveData events.
 */
package ui.purchasednovel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.api2.ApiClient
import app.binding.events.Orientation
import app.common.SingleLiveEvent
import app.novel3.CompletionFilter
import app.novel3.SortOrder
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the purchased-novel filter (view type, order, status), persisted per user
 * in shared preferences, and builds the paged list for it.
 */
class PurchasedNovelViewModel(application: Application) : AndroidViewModel(application) {
    private val context = application
    private val apiService: AppApiClient = AppApiClient(ApiClient.defaultV20())
    /**
     * Set only in initInfo after the login check passes, so applyFilter throws if it runs before
     * that.
     */
    private lateinit var preferences: SharedPreferences
    private var pager: PurchasedNovelPager? = null
    private var pagingFlow: Flow<PagingData<Pair<NovelCollectionDao, PageInfoItemDao>>>? = null
    /**
     * viewType, order and status hold the chip selections; pendingViewType, appliedOrder and
     * appliedStatus hold the values last restored or applied, which the getters and the query use.
     */
    private var viewType: Orientation = Orientation.VERTICAL
    private var order: SortOrder = SortOrder.DESCENDING
    private var status: CompletionFilter = CompletionFilter.ALL
    private var pendingViewType: Orientation = viewType
    private var appliedOrder: SortOrder = order
    private var appliedStatus: CompletionFilter = status

    private val _eventInitViewInfo = SingleLiveEvent<Orientation>()
    private val _eventNotLogin = SingleLiveEvent<Unit>()
    private val _eventOnFilterClick = SingleLiveEvent<Pair<Boolean, Orientation>>()
    /**
     * Carries the total item count from the page info of each mapped item.
     */
    private val _eventListResponse = SingleLiveEvent<Int>()

    val eventInitViewInfo: LiveData<Orientation>
        get() = _eventInitViewInfo
    val eventNotLogin: LiveData<Unit>
        get() = _eventNotLogin
    val eventOnFilterClick: LiveData<Pair<Boolean, Orientation>>
        get() = _eventOnFilterClick
    val eventListResponse: LiveData<Int>
        get() = _eventListResponse

    fun initInfo() {
        // Without a login, only the not-logged-in event fires and preferences stays unset.
        if (!UserManager.getInstance().isLogin()) {
            _eventNotLogin.value = Unit
            return
        }
        // Naming the file after the username keeps each user's filter separate.
        preferences =
            context.getSharedPreferences(
                UserManager.getInstance().username + PREF_NOVEL_FILE_NAME,
                Context.MODE_PRIVATE,
            )
        // Each stored string goes through its restore function, where an unmatched value falls
        // back to the default, so a missing or unreadable setting still yields VERTICAL,
        // DESCENDING and ALL.
        preferences.getString(PREF_NOVEL_VIEW_SETTING, "VERTICAL")?.let {
            setFilterNovelViewItem(it)
        }
        preferences
            .getString(PREF_NOVEL_ORDER_SETTING, "DESCENDING")
            ?.let { restoreOrder(it) }
        preferences
            .getString(PREF_NOVEL_STATUS_SETTING, "ALL")
            ?.let { restoreStatus(it) }
        _eventInitViewInfo.value = viewType
    }

    /**
     * Restoring sets both the working and the applied order, so the chips and the query start out
     * equal and applyFilter reports no change until a chip differs.
     */
    private fun restoreOrder(order: String) {
        when (order) {
            SortOrder.DESCENDING.value -> {
                this.order = SortOrder.DESCENDING
                appliedOrder = SortOrder.DESCENDING
            }
            SortOrder.ASCENDING.value -> {
                this.order = SortOrder.ASCENDING
                appliedOrder = SortOrder.ASCENDING
            }
            else -> {
                this.order = SortOrder.DESCENDING
                appliedOrder = SortOrder.DESCENDING
            }
        }
    }

    private fun restoreStatus(status: String) {
        when (status) {
            CompletionFilter.ALL.value -> {
                this.status = CompletionFilter.ALL
                appliedStatus = CompletionFilter.ALL
            }
            CompletionFilter.NOT_OVER_YET.value -> {
                this.status = CompletionFilter.NOT_OVER_YET
                appliedStatus = CompletionFilter.NOT_OVER_YET
            }
            CompletionFilter.OVER.value -> {
                this.status = CompletionFilter.OVER
                appliedStatus = CompletionFilter.OVER
            }
            else -> {
                this.status = CompletionFilter.ALL
                appliedStatus = CompletionFilter.ALL
            }
        }
    }

    private fun setFilterNovelViewItem(view: String) {
        when (view) {
            Orientation.VERTICAL.value -> {
                viewType = Orientation.VERTICAL
                pendingViewType = Orientation.VERTICAL
            }
            Orientation.HORIZONTAL.value -> {
                viewType = Orientation.HORIZONTAL
                pendingViewType = Orientation.HORIZONTAL
            }
            else -> {
                viewType = Orientation.VERTICAL
                pendingViewType = Orientation.VERTICAL
            }
        }
    }

    /**
     * Query values sent to the purchased-novel endpoint.
     */
    private fun orderParam(): String =
        when (appliedOrder) {
            SortOrder.DESCENDING -> "desc"
            SortOrder.ASCENDING -> "asc"
        }

    /**
     * Example: after chipStatusEnding is chosen and applied, status becomes OVER and the pager
     * receives "true" as its end-status value.
     */
    private fun statusParam(): String =
        when (appliedStatus) {
            CompletionFilter.ALL -> "all"
            CompletionFilter.NOT_OVER_YET -> "false"
            CompletionFilter.OVER -> "true"
        }

    fun getOrderSelect(): SortOrder = appliedOrder

    fun getStatusSelect(): CompletionFilter = appliedStatus

    /**
     * Returns the applied view type, not the chip selection held in viewType.
     */
    fun getViewTypeSelect(): Orientation = pendingViewType

    /**
     * Returns a display label for the applied status, not the pending chip selection.
     */
    fun getStringStatus(): String =
        when (appliedStatus) {
            CompletionFilter.ALL -> "ทั้งหมด"
            CompletionFilter.NOT_OVER_YET -> "ยังไม่จบ"
            CompletionFilter.OVER -> "จบแล้ว"
        }

    fun getPurchasedNovelList():
        Flow<PagingData<Pair<NovelCollectionDao, PageInfoItemDao>>> {
        // Each call builds a new pager from the applied values, so a flow returned earlier keeps
        // querying with the old order and status.
        pager = PurchasedNovelPager(apiService.meService, orderParam(), statusParam())
        pagingFlow =
            pager!!
                .purchasedNovelList
                .map { pagingData ->
                    pagingData.map { data ->
                        _eventListResponse.value = data.second.totalItems
                        Pair(data.first, data.second)
                    }
                }.cachedIn(viewModelScope)
        return pagingFlow!!
    }

    /**
     * Persists the pending view type + applied order/status to prefs
     * so the next app launch picks them up in [initInfo].
     */
    private fun applyFilter() {
        // Only a change of order or status sets isChanged; a changed view type alone is saved and
        // reported with isChanged false. Example: applied DESCENDING with chip ASCENDING gives
        // true.
        var isChanged = false
        if (appliedOrder != order || appliedStatus != status) isChanged = true
        pendingViewType = viewType
        appliedOrder = order
        appliedStatus = status

        // The edit block writes the three values together when it ends.
        preferences.edit {
            putString(PREF_NOVEL_VIEW_SETTING, pendingViewType.value)
            putString(PREF_NOVEL_ORDER_SETTING, appliedOrder.value)
            putString(PREF_NOVEL_STATUS_SETTING, appliedStatus.value)
        }
        _eventOnFilterClick.value = Pair(isChanged, pendingViewType)
    }

    fun loadDataByFilter() = applyFilter()

    fun setOrder(id: Int) {
        order =
            when (id) {
                R.id.chipNovelOrderAscending -> SortOrder.ASCENDING
                R.id.chipNovelOrderDescending -> SortOrder.DESCENDING
                else -> SortOrder.DESCENDING
            }
    }

    fun setStatus(id: Int) {
        status =
            when (id) {
                R.id.chipStatusAll -> CompletionFilter.ALL
                R.id.chipStatusEnding -> CompletionFilter.OVER
                R.id.chipStatusNotOver -> CompletionFilter.NOT_OVER_YET
                else -> CompletionFilter.ALL
            }
    }

    /**
     * Unknown ids give HORIZONTAL here, while an unmatched stored value in setFilterNovelViewItem
     * gives VERTICAL.
     */
    fun setViewType(id: Int) {
        viewType =
            when (id) {
                R.id.chipCoverType -> Orientation.VERTICAL
                R.id.chipListType -> Orientation.HORIZONTAL
                else -> Orientation.HORIZONTAL
            }
    }

    companion object {
        /**
         * Appended to the username to name the preferences file; the other three constants are
         * keys inside it.
         */
        private const val PREF_NOVEL_FILE_NAME = "com.ixvotix.apps.PREF_PURCHASED_NOVEL"
        private const val PREF_NOVEL_VIEW_SETTING =
            "com.ixvotix.apps.PREF_PURCHASED_NOVEL_VIEW_SETTING"
        private const val PREF_NOVEL_ORDER_SETTING =
            "com.ixvotix.apps.PREF_PURCHASED_NOVEL_ORDER_SETTING"
        private const val PREF_NOVEL_STATUS_SETTING =
            "com.ixvotix.apps.PREF_PURCHASED_NOVEL_STATUS_SETTING"
    }
}
