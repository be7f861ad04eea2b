/*
 * Drives the novel-category onboarding screen by fetching the category list, tracking which
 * category ids the user has picked, and saving that choice locally or on the server. Network calls
 * run through novelApi with Retrofit callbacks, and each callback reports its result by posting to
 * a SingleLiveEvent that is exposed read-only as LiveData. Picked ids live in one shared set: it
 * is filled from the server when the user is logged in, otherwise from SharedPreferences, and it
 * is changed through addNovelCategory and removeNovelCategory. In the edit flow, the category list
 * is fetched first and its callback then loads the selections, so the list is always ready before
 * the selected ids arrive.
 */
package com.ixvotix.apps.ui.apponboarding

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeCollectionDao
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao
import app.common.SingleLiveEvent
import timber.log.Timber
import app.api2.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.UserManager

class AppOnBoardingViewModel(private val application: Application) : AndroidViewModel(application) {

    private val preferences = application.getSharedPreferences("com.ixvotix.apps.onboarding", Context.MODE_PRIVATE)
    /**
     * Read once when the view model is built, defaulting to true when no flag is stored;
     * saveOnBoardingFirstTimeChecked changes the stored flag but not this value.
     */
    private val hasOpened = preferences.getBoolean("APP_ON_BOARDING_HAS_OPENED", true)
    var isEdit = false
    /**
     * Makes the splash-screen fetch in getNovelCategoryForOnBoarding happen at most once per view
     * model.
     */
    private var requested = false
    private val novelApi = AppApiClient(ApiClient.defaultV20())

    /**
     * Posted only by CategoryListCallback on the splash path; the failed event carries false for a
     * transport failure and true for a non-success HTTP response.
     */
    internal val novelCategorySuccess = SingleLiveEvent<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>>()
    internal val novelCategoryFailed = SingleLiveEvent<Boolean>()

    /**
     * Filled only by the non-splash callback, which clears it before adding so a repeated fetch
     * does not duplicate entries.
     */
    var novelCategoryList = ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>()

    val eventGetNovelCategorySuccess: LiveData<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>>
        get() = novelCategorySuccess

    val eventGetNovelCategoryFailed: LiveData<Boolean>
        get() = novelCategoryFailed

    private val openMainActivity = SingleLiveEvent<Boolean>()
    val eventOpenMainActivity: LiveData<Boolean>
        get() = openMainActivity

    private val updateSelectedSuccess = SingleLiveEvent<Boolean>()
    private val updateSelectedFailed = SingleLiveEvent<Boolean>()
    private val loginDialogEvent = SingleLiveEvent<Boolean>()
    private val selectedCategorySuccess = SingleLiveEvent<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>>()
    private val selectedCategoryFailed = SingleLiveEvent<Boolean>()
    private val addIdsFromLocal = SingleLiveEvent<Boolean>()

    private val enableConfirm = SingleLiveEvent<Boolean>()
    /**
     * A set, so adding the same groupCategory twice keeps one entry; its toString text is both
     * what is stored locally and what is sent to the server.
     */
    private val selectedCategoryIds = mutableSetOf<Int>()

    val eventEnableConfirmButton: LiveData<Boolean>
        get() = enableConfirm

    val eventUpdateNovelCategorySelectedSuccess: LiveData<Boolean>
        get() = updateSelectedSuccess

    val eventUpdateNovelCategorySelectedFailed: LiveData<Boolean>
        get() = updateSelectedFailed

    val eventShowLoginDialog: LiveData<Boolean>
        get() = loginDialogEvent

    val eventGetNovelCategorySelectedSuccess: LiveData<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>>
        get() = selectedCategorySuccess

    val eventGetNovelCategorySelectedFailed: LiveData<Boolean>
        get() = selectedCategoryFailed

    val eventAddIdsFromLocalToAdapter: LiveData<Boolean>
        get() = addIdsFromLocal

    // Parses ids stored in the Set.toString() form, e.g. "[1, 2, 3]"
    private fun parseSelectedIds(idsSet: String){
        // Cleared first so the set holds only what the stored string contains.
        selectedCategoryIds.clear()
        if(idsSet.count() > 0){
            // Example: "[3, 7]" becomes "3, 7", splits into "3" and " 7", and trims to 3 and 7;
            // "[]" leaves one empty piece that the blank filter drops, and any non-numeric piece
            // makes toInt throw.
            val idsList = idsSet.removeSurrounding("[", "]").split(",").filter { it.isNotBlank() }.map{
                it.trim().toInt()
            }
            for(idx in idsList)
                selectedCategoryIds.add(idx)
        }
        // Posts true when at least one id was restored, false when none were.
        addIdsFromLocal.postValue(if(selectedCategoryIds.size == 0) false else true)
    }

    private fun getSelectedNovelCategoryFromLocal(){
        val preferences = application.getSharedPreferences("com.ixvotix.apps.onboarding", Context.MODE_PRIVATE)
        val ids =  preferences.getString("APP_ON_BOARDING_CATEGORY_SELECTED", "")
        // A null read is passed as "0", which parses to the single id 0.
        parseSelectedIds(ids ?: "0")
    }

    fun saveSelectedNovelCategoryToLocal(){
        val edit =  application.getSharedPreferences("com.ixvotix.apps.onboarding", Context.MODE_PRIVATE).edit()
        // Writes the "[a, b]" form that parseSelectedIds reads back; apply saves in the
        // background.
        edit.putString("APP_ON_BOARDING_CATEGORY_SELECTED", selectedCategoryIds.toString()).apply()
    }

    /**
     * Once false is stored, a later view model reads hasOpened as false, and the splash path posts
     * openMainActivity instead of fetching categories.
     */
    fun saveOnBoardingFirstTimeChecked() {
        application.getSharedPreferences("com.ixvotix.apps.onboarding", Context.MODE_PRIVATE)
                .edit().apply {
                    putBoolean("APP_ON_BOARDING_HAS_OPENED", false)
                }.apply()
    }

    fun updateNovelCategorySelected() {
        // The success event gets true; the failure event gets false for a transport error and true
        // for an unsuccessful HTTP status.
        novelApi.sendGroupCategories(selectedCategoryIds.toString(), object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                Timber.tag("TAG_ON_BOARDING").d("updateNovelCategorySelected on failure:${t.message}")
                updateSelectedFailed.postValue(false)
            }

            override fun onResponse(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
                if (response.isSuccessful) {
                    Timber.tag("TAG_ON_BOARDING").d("updateNovelCategorySelected onResponse:${response.body()?.data?.message}")
                    updateSelectedSuccess.postValue(true)
                } else {
                    updateSelectedFailed.postValue(true)
                }
            }
        })
    }

    private fun fetchNovelCategories(fromSplashScreen: Boolean) {
        // Passes this view model so the callback can fill novelCategoryList and post to its
        // events.
        novelApi.getNovelCategory(CategoryListCallback(fromSplashScreen, this))
    }

    private fun getNovelCategorySelected() {
        novelApi.getNovelCategoriesSelected(object : Callback<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>, t: Throwable) {
                selectedCategoryFailed.postValue(false)
            }

            override fun onResponse(call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>, response: Response<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>) {
                Timber.tag("TAG_ON_BOARDING").d("getNovelCategorySelected: onResponse: ${response.body()?.data?.preferences}")
                if (response.isSuccessful) {
                    // May post null when the body or its data is missing.
                    selectedCategorySuccess.postValue(response.body()?.data?.preferences)
                } else {
                    selectedCategoryFailed.postValue(true)
                }
            }
        })
    }

    /**
     * Fetches only when editing with an empty list; the fetch callback then calls
     * loadSelectedCategories itself, so both branches end up loading the selected ids.
     */
    fun showCategoryList(isEdit: Boolean) {
        if(novelCategoryList.isEmpty() && isEdit)
            getNovelCategoryForOnBoarding(false)
        else{
            loadSelectedCategories()
        }
    }

    /**
     * Logged-in users get their selections from the server; anyone else gets them from
     * SharedPreferences.
     */
    internal fun loadSelectedCategories(){
        if(UserManager.getInstance().isLogin){
            getNovelCategorySelected()
        }
        else{
            getSelectedNovelCategoryFromLocal()
        }
    }

    /**
     * Returns the live set rather than a copy, so changes made by callers change what is later
     * saved or sent.
     */
    val novelCategoriesIdSelected: MutableSet<Int>
        get() = selectedCategoryIds

    /**
     * A category whose groupCategory is null is ignored.
     */
    fun addNovelCategory(category: AppOnBoardingNovelRecommendForeverTypeDao){
        category.groupCategory?.let {
            selectedCategoryIds.add(it)
        }
    }

    fun removeNovelCategory(category: AppOnBoardingNovelRecommendForeverTypeDao){
        val groupCategory = category.groupCategory
        selectedCategoryIds.remove(groupCategory)
    }

    fun showLoginDialog(){
        // setValue must be called on the main thread, unlike the postValue calls made from network
        // callbacks.
        loginDialogEvent.setValue(true)
    }

    fun enableConfirmButton() {
        enableConfirm.setValue(true)
    }

    /**
     * Splash path: while onboarding is unfinished it fetches once; after that it only signals
     * navigation to the main screen. The non-splash path fetches on every call.
     */
    fun getNovelCategoryForOnBoarding(fromSplashScreen: Boolean) {
        if (fromSplashScreen) {
            if (hasOpened) {
                if (!requested) {
                    requested = true
                    fetchNovelCategories(true)
                }
            } else {
                openMainActivity.postValue(true)
            }

        } else {
            fetchNovelCategories(false)
        }
    }

    private class CategoryListCallback(val fromSplashScreen: Boolean, private val viewModel: AppOnBoardingViewModel) : Callback<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>> {

        override fun onFailure(call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>, t: Throwable) {
            viewModel.novelCategoryFailed.postValue(false)
        }

        override fun onResponse(call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>, response: Response<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>) {
            Timber.tag("TAG_SPLASH_SCREEN").d("getNovelCategoryForOnBoarding: onResponse: $response")
            if (response.isSuccessful) {
                if (fromSplashScreen) {
                    val categoryList = ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>()
                    // Copies into a new list so observers get a non-null list, which is empty when
                    // the body or data is missing.
                    categoryList.addAll(response.body()?.data?.preferences ?: arrayListOf())
                    viewModel.run { novelCategorySuccess.postValue(categoryList) }
                } else {
                    viewModel.run{
                        novelCategoryList.clear()
                        novelCategoryList.addAll(response.body()?.data?.preferences ?: arrayListOf())
                        // Loads selections only after the list has been replaced, which keeps the
                        // order the edit flow depends on.
                        loadSelectedCategories()
                    }
                }
            } else {
                viewModel.novelCategoryFailed.postValue(true)
            }
        }

    }
}
