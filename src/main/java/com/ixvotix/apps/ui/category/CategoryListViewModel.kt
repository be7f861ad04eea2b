/*
 * Holds the state of a category picker: it loads grouped novel categories through Retrofit and
 * keeps the user's main and sub category choice along with its label text. loadData starts the
 * request, and the result arrives on one of two observable events: either the group list paired
 * with a map of which group is expanded, or an ErrorType. The expanded map is built from the last
 * clicked group order and the selected index, so those setters must run before loadData to affect
 * it. The temp fields let the choice be snapshotted, restored from a CategorySelectedItemDao, or
 * cleared.
 */
package com.ixvotix.apps.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import analytics3.RemoteConfigManager
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.state.ErrorType
import com.ixvotix.apps.core.model.category.NovelGroupCategoryItemDao
import com.ixvotix.apps.core.model.category.NovelGroupCategoryListCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.service.DefaultHttpCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryListViewModel : ViewModel() {

    var tempGroupCategoryList: List<NovelGroupCategoryItemDao> = listOf()
    var tempSelectedGroupCategory: Pair<Int, Int>? = null
        private set
    var tempSeeMoreCategoryList: HashMap<Int, Boolean> = hashMapOf()
    var categoryText: String = "\u0e19\u0e34\u0e22\u0e32\u0e22\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14"
        private set

    private val apiService: AppApiClient = AppApiClient(
        ApiClient.defaultV20Cache(DefaultHttpCache)
    )
    private var selectedCategoryIndex: Int = 0
    private var lastSeeMoreGroupOrder: Int = 0

    private var subCategorySelected = -1
    private val successLiveData =
        SingleLiveEvent<Pair<List<NovelGroupCategoryItemDao>, HashMap<Int, Boolean>>>()
    private val failLiveData = SingleLiveEvent<ErrorType>()
    private var mainCategorySelected: Int = 0
    /**
     * Read once, when the ViewModel is created.
     */
    val enableExpandGroupCategoryRemoteConfig: Boolean =
        RemoteConfigManager.instance.getEnableExpandedGroupCategory()

    /**
     * Marks every fetched group order as collapsed, then sets the entry for lastSeeMoreGroupOrder
     * to whether selectedCategoryIndex is above 3. Example: orders 1, 2, 3 with last order 2 and
     * index 5 give {1=false, 2=true, 3=false}, while index 3 leaves all false. A last order not
     * among the groups, or a null list, still gets its own key.
     */
    private fun createSeeMoreCategoryMap(list: List<NovelGroupCategoryItemDao>?): HashMap<Int, Boolean> {
        val hashMap = hashMapOf<Int, Boolean>()
        list?.forEachIndexed { _, novelGroupCategoryItemDao ->
            hashMap[novelGroupCategoryItemDao.groupOrder] = false
        }
        hashMap[lastSeeMoreGroupOrder] = selectedCategoryIndex > 3
        return hashMap
    }

    private fun requestCategoryList() {
        apiService.getNovelGroupCategoryList(object :
            Callback<DDResponse<NovelGroupCategoryListCollectionDao>> {
            // A call that got no response at all is reported as a lost connection.
            override fun onFailure(call: Call<DDResponse<NovelGroupCategoryListCollectionDao>>, t: Throwable) {
                failLiveData.postValue(ErrorType.INTERNET_LOST_CONNECTION)
            }

            override fun onResponse(
                call: Call<DDResponse<NovelGroupCategoryListCollectionDao>>,
                response: Response<DDResponse<NovelGroupCategoryListCollectionDao>>
            ) {
                // Non-2xx codes become SERVER_FAILED and a body without data becomes
                // ITEM_NOT_FOUND, while data with null groups yields an empty list rather than an
                // error.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        if (response.body()?.data != null) {
                            tempGroupCategoryList =
                                response.body()?.data?.groups ?: listOf()
                            tempSeeMoreCategoryList = createSeeMoreCategoryMap(response.body()?.data?.groups)
                            // postValue can be called from any thread. The posted pair holds the
                            // same list and map objects that are stored in the fields.
                            successLiveData.postValue(Pair(tempGroupCategoryList, tempSeeMoreCategoryList))
                        } else {
                            failLiveData.postValue(ErrorType.ITEM_NOT_FOUND)
                        }
                    }
                } else {
                    failLiveData.postValue(ErrorType.SERVER_FAILED)
                }
            }
        })
    }

    /**
     * Returns the given position moved back by two, never below zero.
     * @param selectedPosition position of the selected item in the list.
     */
    fun getPositionSelected(selectedPosition: Int): Int {
        // Example: 5 gives 3, while 0, 1 and 2 all give 0.
        return (selectedPosition - 2).coerceAtLeast(0)
    }

    fun loadData() {
        requestCategoryList()
    }

    fun getEventFailToGetCategoryList(): LiveData<ErrorType> {
        return failLiveData
    }

    fun getEventSuccessToGetCategoryList(): LiveData<Pair<List<NovelGroupCategoryItemDao>, HashMap<Int, Boolean>>> {
        return successLiveData
    }

    /**
     * Writes the same field as setSelectedCategoryIndex, which feeds the expanded check on the
     * next load.
     */
    fun setTempSelectedCategoryIndex(selectedCategoryIndex: Int) {
        this.selectedCategoryIndex = selectedCategoryIndex
    }

    fun setSelectedCategoryIndex(index: Int) {
        this.selectedCategoryIndex = index
    }

    /**
     * Writes the same field as setLastSeeMoreGroupOrderClicked, which picks the group order that
     * may be marked expanded.
     */
    fun setTempLastSeeMoreGroupOrderClicked(lastSeeMoreGroupOrderClicked: Int) {
        this.lastSeeMoreGroupOrder = lastSeeMoreGroupOrderClicked
    }

    fun setLastSeeMoreGroupOrderClicked(groupOrder: Int) {
        this.lastSeeMoreGroupOrder = groupOrder
    }

    fun setMainCategorySelected(mainCategorySelected: Int) {
        this.mainCategorySelected = mainCategorySelected
    }

    fun setSubCategorySelected(subCategorySelected: Int) {
        this.subCategorySelected = subCategorySelected
    }

    fun setPositionSelected(mainCategorySelected: Int, subCategorySelected: Int, categoryText: String) {
        this.mainCategorySelected = mainCategorySelected
        this.subCategorySelected = subCategorySelected
        this.categoryText = categoryText
    }

    fun setSelectedCategory(mainCategorySelected: Int, subCategorySelected: Int, categoryText: String) {
        this.mainCategorySelected = mainCategorySelected
        this.subCategorySelected = subCategorySelected
        this.categoryText = categoryText
    }

    /**
     * Snapshots the current main and sub choice, which are 0 and -1 until set.
     */
    fun createTempCategorySelected() {
        tempSelectedGroupCategory = Pair(mainCategorySelected, subCategorySelected)
    }

    /**
     * The parcelled defaults match this class's own: 0, -1 and the same label text.
     */
    fun setUpTempValue(tempInfo: CategorySelectedItemDao) {
        mainCategorySelected = tempInfo.mainCategorySelected
        subCategorySelected = tempInfo.subCategorySelected
        categoryText = tempInfo.categoryText
    }

    fun resetTempCategoryList() {
        tempGroupCategoryList = listOf()
        tempSelectedGroupCategory = null
        // Empties the map in place, so the map already sent in a success event is emptied too.
        tempSeeMoreCategoryList.clear()
    }
}
