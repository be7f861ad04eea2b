/*
 * Drives the novel reader. It loads a story header and a chapter from the API, or chapter data and
 * pack chapter ids from NovelDatabase when isDownload is set, and exposes them with bookmark,
 * favorite, pack, vote, screen-capture and loading state as LiveData. Many holders are created by
 * their getters, and fetch results are written only into holders that already exist, so a screen
 * must read a getter before the matching fetch to receive its result. Setting storyId and then
 * chapterId starts the fetches, a map of running request names feeds the loading flag, and
 * forwardOnce, backward and historyStackManipulated keep RouteStack in step.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.dao.CheckPackItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.DataItem
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.dao.NovelChapterCollectionDao
import com.ixvotix.apps.dao.Story
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.db.NovelDatabase
import app.navigation.RouteStack
import com.ixvotix.apps.libraries.StateObject.NovelLightReaderStateObject
import com.ixvotix.apps.libraries.connection.NetworkUtils
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.libraries.support.BookmarkCompat
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat
import com.ixvotix.apps.libraries.support.VisitedCompat
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.struct.Recommended
import com.ixvotix.apps.util.SingleLiveEvent

import com.google.gson.Gson

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class NovelReaderViewModel : ViewModel() {

    /**
     * This class only posts false to it, when a fetched chapter carries commerce data.
     */
    var _isScreenCapture = SingleLiveEvent<Boolean>()
    val isScreenCapture : LiveData<Boolean>
        get() = _isScreenCapture

    companion object {
        /**
         * Key under which the favorite request is tracked in the loading map.
         */
        const val REQ_FAVORITE = "fav"
    }

    /**
     * Default client for every request; fetchStory and fetchChapter also accept another one as a
     * parameter.
     */
    private val apiService = ApiService()

    private var isLoading: MutableLiveData<Boolean>? = null
    /**
     * Created on first read, and startAsyncRequest and completeAsyncRequest write to it only after
     * that, so requests that run before anyone reads loading leave no trace in it.
     */
    val loading: LiveData<Boolean>
        get() {
            if (isLoading == null) {
                isLoading = MutableLiveData()
            }
            return isLoading!!
        }

    var storyHeader: MutableLiveData<Story>? = null
    /**
     * The first read creates the holder and fetches again if storyId is already positive, because
     * a fetch started earlier by the storyId setter had no holder to write into.
     */
    val story: LiveData<Story>
        get() {
            if (storyHeader == null) {
                storyHeader = MutableLiveData()

                val storyIdCurrent = storyId
                if (storyIdCurrent > 0) {
                    fetchStory(storyIdCurrent)
                }
            }
            return storyHeader!!
        }


    var chapterContent: MutableLiveData<ChapterItem>? = null
    var chapterContentDB: MutableLiveData<DataItem>? = null

    /**
     * The first read creates the holder and fetches with the current ids; while both are still -1,
     * fetchChapter stops at its guard.
     */
    val chapter: LiveData<ChapterItem>
        get() {
            if (chapterContent == null) {
                chapterContent = MutableLiveData()
                fetchChapter(storyId, chapterId)
            }
            return chapterContent!!
        }

    /**
     * Filled only by fetchChapterFromNovelDB; null means the row was missing or had no stored
     * info.
     */
    val chapterDB: LiveData<DataItem>
        get() {
            if (chapterContentDB == null) {
                chapterContentDB = MutableLiveData()
            }
            return chapterContentDB!!
        }

    private var isBookmarked: MutableLiveData<Boolean>? = null
    /**
     * The first call creates the holder and fills it at once, because BookmarkCompat.exist returns
     * its answer directly.
     */
    fun getIsBookMarked(): LiveData<Boolean> {
        if (isBookmarked == null) {
            isBookmarked = MutableLiveData()
            fetchBookmark(storyId, chapterId)
        }
        return isBookmarked!!
    }


    private var isFavorite: MutableLiveData<Boolean>? = null
    /**
     * Holds no value until a story response supplies its member flag or a successful
     * updateFavorite stores the new state.
     */
    fun getIsFavorite(): LiveData<Boolean> {
        if (isFavorite == null) {
            isFavorite = MutableLiveData<Boolean>()
        }
        return isFavorite!!
    }

    private var isPack :MutableLiveData<Boolean>? = null
    /**
     * Starts at false; a fetched chapter sets it to true when its packId is above zero, and a
     * missing packId counts as 0.
     */
    fun getIsPack(): LiveData<Boolean> {
        if (isPack == null){
            isPack = MutableLiveData<Boolean>()
            isPack?.value = false
        }
        return isPack!!
    }

    var checkPackItemDao: MutableLiveData<CheckPackItemDao>? = null
    /**
     * Receives a CheckPackItemDao from every online chapter response once this holder exists.
     */
    val checkPackItemDaoLiveData : LiveData<CheckPackItemDao>
    get() {
        if(checkPackItemDao == null){
            checkPackItemDao = MutableLiveData<CheckPackItemDao>()
        }
        return checkPackItemDao!!
    }


    var responseMessage: MutableLiveData<String>? = null
    /**
     * Starts as an empty string; updateFavorite writes a fixed login message on HTTP 401, and
     * otherwise the server's message or an empty string.
     */
    val responseMessageLiveData: LiveData<String>
        get() {
            if (responseMessage == null) {
                responseMessage = MutableLiveData()
                responseMessage?.value = ""
            }
            return responseMessage!!
        }


    /**
     * Only a positive id that differs from the current one is stored and fetched, so 0, -1 or a
     * repeated id does nothing.
     */
    var storyId: Int = -1
        set(value) {
            Timber.i("log progress set story -> " + value)
            if (value > 0 && field != value) {
                field = value
                fetchStory(field)
            }
        }

    /**
     * Accepts 0 and above, unlike storyId. A new id resets the vote flag, publishes the id and
     * fetches the chapter and bookmark with the current storyId, so set storyId first. Because
     * setValue is used, this setter must run on the main thread.
     */
    var chapterId: Int = -1
        set(value) {
            Timber.i("log progress set chapter -> " + value)
            if (value >= 0 && field != value) {
                field = value
                isVotedLiveData.value = false
                chapterIdMutable.value = field
                fetchChapter(storyId, field)
                fetchBookmark(storyId, field)
            }
        }

    /**
     * Used only by fetchStoryFromNovelDB to choose which downloaded pack's chapter ids to load.
     */
    var packId: Int = 0
    /**
     * Guards forwardOnce, so only its first call pushes onto RouteStack until backward clears the
     * guard.
     */
    var alreadyForward: Boolean = false

    /**
     * productId, productType and priceReadFirstChapter come from a chapter's commerce data, with
     * early access taking precedence over lock. They keep their previous values when a chapter has
     * no such data.
     */
    var productId: Int = -1
    var productType: Int = -1

    var priceReadFirstChapter: Int = 0

    //เช็คสถานะบนเครื่อง ว่าเป็นข้อมูลออนไลน์ หรือ ออฟไลน์
    var isDownload: Boolean = false

    /**
     * Only DARK changes anything: fetchChapter then asks the API for the dark variant.
     */
    var theme: ReaderSettingsCompat.Values.Theme? = null

    /**
     * Names of the requests still in progress.
     */
    private val mLoadingStack: MutableLiveData<HashMap<String, Boolean>> by lazy {
        // Starts as an empty map, and the loading flag is true while any name remains. Because the
        // map is keyed by name, two overlapping requests with the same name count once, and the
        // first to finish clears the flag for both.
        val loadingMap = MutableLiveData<HashMap<String, Boolean>>()
        loadingMap.value = HashMap()
        loadingMap
    }

    /**
     * Recommended flag passed to the chapter request.
     */
    var recommendedFlag: Recommended = Recommended.None
        set(value) {
            field = value
            Timber.i("flag reader params set -----> " +field)
        }

    /**
     * Whether to show the internet status bar
     */
    private val _isShowStatusBarInternet = MutableLiveData<Boolean>()
    /**
     * Posted, so setIsShowStatusBarInternet may be called from a background thread.
     */
    val isShowStatusBarInternet: LiveData<Boolean> get() = _isShowStatusBarInternet

    private val _showDialogErrorMessage = MutableLiveData<String>()
    /**
     * Posted only when an online chapter request fails outright.
     */
    val showDialogErrorMessage: LiveData<String> get() = _showDialogErrorMessage

    // เก็บ chapterID ที่เข้าไปอ่านได้
    private val _chapterListDB = MutableLiveData<List<Int>>()
    /**
     * Filled by fetchStoryFromNovelDB with the ids found for pack packId and the signed-in DDUser.
     */
    var chapterListDB : LiveData<List<Int>> = _chapterListDB

    private val _eventResponseMessageVote = SingleLiveEvent<String>()
    /**
     * Receives the server message after any vote response, or an empty string when there is no
     * body.
     */
    val eventResponseMessageVote: LiveData<String> get() = _eventResponseMessageVote


    private val chapterIdMutable: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Changes when the chapterId setter accepts a new id, and again when an offline chapter
     * finishes loading.
     */
    val chapterIdLiveData: LiveData<Int> get() = chapterIdMutable

    /**
     * Reset to false on each new chapter id, then set from the chapter response, and set to true
     * after any vote response whatever its status.
     */
    val isVotedLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * In offline mode storyID is used only for the guard, and the pack's chapter ids are loaded
     * from the database instead. Online, it needs a connection and otherwise only logs. A
     * successful body fills storyHeader, sets isFavorite (false when member is missing) and
     * reports the header categories to DDLogEvent.
     */
    fun fetchStory(storyID: Int, httpService: ApiService = apiService) {
        if (storyID <= 0) return

        if (isDownload) {
            fetchStoryFromNovelDB()
        } else {

            if (NetworkUtils.hasNetworkConnection()) {

                // Paired with completeAsyncRequest in both callbacks, so the loading entry is
                // cleared on success and on failure.
                startAsyncRequest("fetchStory")

                Timber.d("Fetch story is network connection.")

                httpService.getNovel(storyID, object : Callback<DDResponse<Story>> {
                    override fun onResponse(call: Call<DDResponse<Story>>, response: Response<DDResponse<Story>>) {
                        completeAsyncRequest("fetchStory")
                        Timber.d("Fetch story response")
                        if (response.isSuccessful) {

                            response.body()?.apply {
                                storyHeader?.value = this.data
                                isFavorite?.value = this.data.member?.isFavorite ?: false
                                DDLogEvent.instance.sendEventInterestCategory(this.data.header?.categoryMain,
                                        this.data.header?.categorySub)
                            }
                        }
                    }

                    override fun onFailure(call: Call<DDResponse<Story>>, t: Throwable) {
                        completeAsyncRequest("fetchStory")
                        Timber.d("Fetch story fail")
                    }
                })
            } else {
                Timber.d("Fetch story is network not connection.")
            }
        }
    }

    fun fetchChapter(storyID: Int, chapterID: Int, httpService: ApiService = apiService) {
        // Returns only when both ids are unset. For example (-1, -1) stops here, but (-1, 5)
        // passes and requests chapter 5 of story -1.
        if (storyID <= 0 && chapterID < 0) return

        val isDarkTheme = when (this.theme) {
            ReaderSettingsCompat.Values.Theme.DARK -> true
            else -> false
        }
        // The offline branch starts the request here, and fetchChapterFromNovelDB completes it
        // inside its UI-thread block.
        if (isDownload) {
            startAsyncRequest("fetchChapter")
            fetchChapterFromNovelDB(storyID, chapterID)
        } else {
            // Without a connection nothing is requested and no holder changes.
            if (NetworkUtils.hasNetworkConnection()) {

                Timber.tag("FETCH").d("fetch online chapter $chapterID")
                startAsyncRequest("fetchChapter")

                httpService.getChapterContent(storyID, chapterID, isDarkTheme, recommendedFlag,
                        object : Callback<DDResponse<ChapterItem>> {

                            override fun onResponse(call: Call<DDResponse<ChapterItem>>, response: Response<DDResponse<ChapterItem>>?) {
                                completeAsyncRequest("fetchChapter")

                                Timber.d("Fetch chapter response")
                                // The chapter is marked visited on any response, even an error
                                // status with no body.
                                VisitedCompat.add(storyID, chapterID)

                                // Each value below falls back when the body or data is null:
                                // content becomes null, voted false and pack false, and
                                // CheckPackItemDao gets packId 0 and the text "null" for a missing
                                // access type or update time.
                                chapterContent?.value = response?.body()?.data
                                isVotedLiveData.value = response?.body()?.data?.member?.voted ?: false
                                isPack?.value = (response?.body()?.data?.packId ?: 0) > 0
                                val checkDao = CheckPackItemDao(response?.body()?.data?.packId ?: 0, response?.body()?.data?.accessType
                                ?: "null", response?.body()?.data?.updateAt ?: "null")
                                checkPackItemDao?.value = checkDao

                                // เช็คสถานะ การแคปหน้าจอ
                                if (response?.body()?.data?.commerce != null){
                                    _isScreenCapture.postValue(false)

                                    if (response?.body()?.data?.commerce!!.earlyAccessChapterItemDao != null){
                                        priceReadFirstChapter = response?.body()?.data?.commerce!!.earlyAccessChapterItemDao!!.priceItemDao.coin
                                        productId = response?.body()?.data?.commerce!!.earlyAccessChapterItemDao!!.productId
                                        productType = response?.body()?.data?.commerce!!.earlyAccessChapterItemDao!!.productType

                                    }else if (response?.body()?.data?.commerce!!.lockChapterItemDao != null){
                                        priceReadFirstChapter = response?.body()?.data?.commerce!!.lockChapterItemDao!!.priceItemDao.coin
                                        productId = response?.body()?.data?.commerce!!.lockChapterItemDao!!.productId
                                        productType = response?.body()?.data?.commerce!!.lockChapterItemDao!!.productType

                                    }
                                }

                            }

                            override fun onFailure(call: Call<DDResponse<ChapterItem>>, t: Throwable) {
                                completeAsyncRequest("fetchChapter")
                                Timber.d("Fetch chapter fail : $t ")
                                // A fixed message is posted for the error dialog; HTTP error
                                // statuses arrive in onResponse instead and show no dialog.
                                _showDialogErrorMessage.postValue("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง [602]")
                            }
                        })
            }

        }
    }

    /**
     * Reads the chapter row on a background thread, parses its info JSON into
     * NovelChapterCollectionDao, and moves every LiveData write to the UI thread because they use
     * setValue. Both the found and the missing path complete the fetchChapter request.
     */
    fun fetchChapterFromNovelDB(storyID: Int, chapterID: Int) {
        Timber.tag("FETCH").d("fetch offline chapter $chapterID")
        doAsync {

            // Requires AppContextHolder to hold a context, since the !! throws otherwise.
            val database = AppContextHolder.getInstance().context.let { NovelDatabase.getAppDatabase(it!!) }
            val chapter = database.novelDao().findByChapterId(storyID, chapterID)
            val data: String? = chapter?.info

            if (data != null) {
                val results: NovelChapterCollectionDao = Gson().fromJson(data, NovelChapterCollectionDao::class.java)
                uiThread {
                    Timber.d("fetchChapterFromNovelDB Success.")
                    chapterContentDB?.value = results.data
                    // Unlike the online path, the id is published again here after the chapter has
                    // loaded.
                    chapterIdMutable.value = chapterID

                    VisitedCompat.add(storyID, chapterID)
                    completeAsyncRequest("fetchChapter")

                }
            } else {
                uiThread {
                    chapterContentDB?.value = null
                    completeAsyncRequest("fetchChapter")
                }

            }
        }

    }

    /**
     * Queries by the signed-in DDUser id and packId rather than by story id, and publishes the
     * resulting ids on the UI thread.
     */
    private fun fetchStoryFromNovelDB() {
        doAsync {
            val database = AppContextHolder.getInstance().context.let { NovelDatabase.getAppDatabase(it!!) }
            val results = database.novelDao().getListChapterIDInPack(DDUser.getInstance().userId, packId)
            uiThread {
                Timber.d("fetchStoryFromNovelDB Success.")
                _chapterListDB.value = results
            }
        }
    }

    private fun fetchBookmark(storyID: Int, chapterID: Int) {
        // Skips only when both ids are unset. The result reaches isBookmarked only after
        // getIsBookMarked has created it.
        if (storyID <= 0 && chapterID <= -1) return
        isBookmarked?.value = BookmarkCompat.exist(storyID, chapterID)
    }

    /**
     * Adds the name and sets the flag from the map's size, so the value written here is true.
     */
    private fun startAsyncRequest(name: String) {
        mLoadingStack.value?.let {
            Timber.d("Start request : $name ")
            it[name] = true
            isLoading?.value = it.isNotEmpty()
        }
    }

    /**
     * Removes the name and writes true while other names remain; removing an absent name leaves
     * the map unchanged.
     */
    private fun completeAsyncRequest(name: String) {
        mLoadingStack.value?.let {
            Timber.d("Remove request : $name ")
            it.remove(name)
            isLoading?.value = it.isNotEmpty()
        }
    }

    fun updateBookmark(isBooked: Boolean) {
        isBookmarked?.value = isBooked
    }

    /**
     * Picks addFavorite or removeFavorite by the wanted state and calls either one the same way.
     * On 401 only the login message is set. Otherwise an acknowledged reply stores the new state
     * and passes the novel's path to DefaultHttpCache.removeWhenEndWith, then the server message
     * or an empty string goes to responseMessage. A failure only clears the loading entry.
     */
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        val delegateFavoriteRequestFn = if (isFavorite)
            apiService::addFavorite
        else
            apiService::removeFavorite

        startAsyncRequest(REQ_FAVORITE)
        delegateFavoriteRequestFn(id, object : Callback<DDResponse<GenericRequestResponse>> {
            override fun onResponse(call: Call<DDResponse<GenericRequestResponse>>, response: Response<DDResponse<GenericRequestResponse>>?) {

                completeAsyncRequest(REQ_FAVORITE)

                if (response != null && response.code() == 401) {
                    responseMessage?.value = "ต้องล็อกอินก่อนบันทึก Favorite นิยายนะคะ"
                    return
                }

                val isSuccess = response?.body()?.data?.acknowledged ?: false
                if (isSuccess) {
                    // Qualified with this@ because the parameter isFavorite shadows the field.
                    this@NovelReaderViewModel.isFavorite?.value = isFavorite
                    DefaultHttpCache.removeWhenEndWith("/novel/$id")
                }
                responseMessage?.value = response?.body()?.message ?: ""
            }

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                completeAsyncRequest(REQ_FAVORITE)
            }
        })
    }

    /**
     * Uses the current storyId and chapterId and is not tracked in the loading map. Any response,
     * even an error status, marks the chapter voted, while a failure only logs.
     */
    fun vote() {
        Timber.d("Send api vote.")
        apiService.voteChapter(storyId, chapterId, object : Callback<DDResponse<GenericRequestResponse>> {
            override fun onResponse(call: Call<DDResponse<GenericRequestResponse>>, response: Response<DDResponse<GenericRequestResponse>>?) {
                Timber.d("vote response message : %s",response?.body()?.message)
                _eventResponseMessageVote.postValue(response?.body()?.message ?: "")
                this@NovelReaderViewModel.isVotedLiveData.value = true
            }

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                Timber.d("vote fail message: $t")
            }

        })
    }

    /**
     * Pushes a NovelLightReaderStateObject with the current story and chapter ids onto RouteStack
     * under activityName, and ignores repeat calls until backward resets the guard.
     */
    fun forwardOnce(activityName: String) {
        if (alreadyForward) {
            return
        }
        alreadyForward = true

        NovelLightReaderStateObject().apply {
            this.novelId = storyId
            this.chapterId = this@NovelReaderViewModel.chapterId
            RouteStack.getInstance().forward(activityName, this)
        }
    }

    fun backward(activityName: String) {
        alreadyForward = false
        RouteStack.getInstance().backward(activityName)
    }

    /**
     * Updates the state stored for activityName with the current chapter, thumbnail and titles,
     * using empty strings for anything not yet loaded, then commits. Nothing happens when
     * RouteStack holds no state for that name. The cast throws if the stored state has another
     * type.
     */
    fun historyStackManipulated(activityName: String) {
        (RouteStack.getInstance().getState(activityName) as NovelLightReaderStateObject?)?.also {
            it.chapterId = chapterId
            it.thumbUrl = this.storyHeader?.value?.header?.thumb ?: ""
            it.storyTitle = this.storyHeader?.value?.header?.title ?: ""
            it.chapterTitle = this.chapterContent?.value?.title ?: ""

            RouteStack.getInstance().commit()
        }
    }

    fun setIsShowStatusBarInternet(isShow: Boolean) {
        _isShowStatusBarInternet.postValue(isShow)
    }
}
