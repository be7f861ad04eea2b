/*
 * Holds the state for a writer's page: paged lists of the writer's novels and e-books, plus the
 * writer's profile and statistics, all exposed to the UI as Flow or LiveData. The paged lists come
 * from WriterNovelRepository and are cached in viewModelScope, and the novel list is filtered on
 * the way. Profile loading is a chain: fetchUserProfileData checks the profile for hidden, banned,
 * blocked or missing states. Only a profile that passes is stored and followed by fetchUserStat,
 * whose success emits the profile and stat together. Both requests send the current userId, which
 * starts at -1. The fetch and retry methods make no request; they only post true for observers to
 * act on.
 */
package com.ixvotix.apps.ui.writernovel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.novel.SettingCollectionDao
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.core.model.writernovel.UserStatCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import app.common.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api2.ApiClient
import app.home.section.PromoteRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.UserManager
import app.state.UserState
import timber.log.Timber

class WriterNovelViewModel(application: Application,
                                    private val writerNovelListRepository: WriterNovelRepository,
                                    private val promoteRepository: PromoteRepository) : AndroidViewModel(application) {

    /**
     * Fires only after both the profile request and the stat request succeed. The profile half is
     * the value stored by updateUserProfile.
     */
    private val _eventFetchDataUserInfoSuccess = SingleLiveEvent<Pair<UserProfileCollectionDao?, UserStatCollectionDao?>>()
    val eventFetchDataUserInfoSuccess: LiveData<Pair<UserProfileCollectionDao?, UserStatCollectionDao?>>
        get() = _eventFetchDataUserInfoSuccess
    /**
     * Holds an error title, an optional message and a code. Only failed stat requests feed it;
     * profile failures go to errorMessage instead.
     */
    private val _errorFetchUserInfoMessage = SingleLiveEvent<Triple<String, String?, Int>>()
    val errorFetchUserInfoMessage: LiveData<Triple<String, String?, Int>>
        get() = _errorFetchUserInfoMessage

    private val _eventFetchWriterNovelData = SingleLiveEvent<Boolean>()
    val eventFetchWriterNovelData: LiveData<Boolean>
        get() = _eventFetchWriterNovelData
    private val _eventFetchWriterEBookData = SingleLiveEvent<Boolean>()
    val eventFetchWriterEBookData: LiveData<Boolean>
        get() = _eventFetchWriterEBookData
    private val _eventFetchWriterUserInfoData = SingleLiveEvent<Boolean>()  // retry getting writer novel user info
    val eventFetchWriterUserInfoData: LiveData<Boolean>
        get() = _eventFetchWriterUserInfoData

    /**
     * Loads nothing itself. It posts true so that an observer can start or restart the novel list.
     */
    fun fetchWriterNovelList() {
        _eventFetchWriterNovelData.postValue(true)
    }

    fun fetchWriterEBookList() {
        _eventFetchWriterEBookData.postValue(true)
    }

    /**
     * This is a plain MutableLiveData, not a SingleLiveEvent, so an observer that subscribes later
     * still receives the last stat error.
     */
    private val _eventWriterNovelListShowErrorState: MutableLiveData<Triple<String, String?, Int>> = MutableLiveData()
    val eventWriterNovelListShowErrorState: LiveData<Triple<String, String?, Int>>
        get() = _eventWriterNovelListShowErrorState
    /**
     * Set to true by the onFailure branch of either request, that is, when the call failed without
     * a usable HTTP response.
     */
    private val _internetLostConnectionErrorMessage: MutableLiveData<Boolean> = MutableLiveData()
    val internetLostConnectionErrorMessage: LiveData<Boolean>
        get() = _internetLostConnectionErrorMessage

    /**
     * This and eventUserStateShow receive the same UserState each time, so two separate observers
     * can react to a hidden, banned, blocked or removed user.
     */
    private val _eventUserStateLiveData = SingleLiveEvent<UserState>()
    val eventUserStateLiveData: LiveData<UserState>
        get() = _eventUserStateLiveData

    private var novelListFlow: Flow<PagingData<BaseNovelPromoteListItemDao>>? = null
    private var writerNovelApi: AppApiClient = createWriterNovelApi()

    private var ebookListFlow: Flow<PagingData<EbookCollectionItemDao>>? = null


    private val _errorMessage = SingleLiveEvent<Triple<String, String?, Int>>()
    val errorMessage: LiveData<Triple<String, String?, Int>>
        get() = _errorMessage

    /**
     * Both the profile request and the stat request read this value, and it stays -1 until a
     * caller assigns the writer's id.
     */
    var userId = -1
    private var currentType = ""

    private val _eventUserStateShow = SingleLiveEvent<UserState>()
    val eventUserStateShow: LiveData<UserState>
        get() = _eventUserStateShow

    private val _eventShowHiddenMark = SingleLiveEvent<Boolean>()
    val eventShowHiddenMark: LiveData<Boolean>
        get() = _eventShowHiddenMark
    /**
     * userStat and userProfile keep the last successful results. userProfile can change only
     * through updateUserProfile, while userStat can also be set from outside.
     */
    var userStat: UserStatCollectionDao? = null
    var userProfile: UserProfileCollectionDao? = null
        private set

    var page = WriterNovelType.NOVEL

    /**
     * Each call builds a new Pager, so calling again starts fresh paging state. cachedIn keeps the
     * loaded pages in viewModelScope so later collectors share them instead of loading again.
     */
    fun getWriterNovelEBookList(userId: Int): Flow<PagingData<EbookCollectionItemDao>> {
        val newMangaListFlow = writerNovelListRepository
                .getWriterEBookNovelListStream(userId)
                .cachedIn(viewModelScope)
        ebookListFlow = newMangaListFlow
        return newMangaListFlow
    }

    /**
     * The filter runs inside map before cachedIn, so the cached pages already lack the dropped
     * novels. A novel with no setting data is always kept.
     */
    fun getWriterNovelList(type: String, userId: Int): Flow<PagingData<BaseNovelPromoteListItemDao>> {
        val newNovelListFlow = writerNovelListRepository
                .getWriterNovelListStream(promoteRepository, type, userId)
                .map { pagingData -> pagingData.filter { dao ->
                    val novelCollectionDao: NovelCollectionDao? = dao.novel
                    val novelSettingCollectionDao: SettingCollectionDao? = novelCollectionDao?.setting

                    // A hidden novel is kept only when it has a deletion date
                    if (novelSettingCollectionDao != null &&
                        novelSettingCollectionDao.hidden) {
                        return@filter !dao.novel?.deletedAt.isNullOrEmpty()
                    }

                    true
                } }
                .cachedIn(viewModelScope)


        novelListFlow = newNovelListFlow
        return newNovelListFlow
    }

    /**
     * Wraps ApiClient.defaultV20() in the AppApiClient that both user requests go through.
     */
    private fun createWriterNovelApi(): AppApiClient {
        writerNovelApi = AppApiClient(ApiClient.defaultV20())
        return writerNovelApi
    }

    fun fetchUserProfileData() {
        writerNovelApi.getUserProfile(userId, object : Callback<DDResponse<UserProfileCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<UserProfileCollectionDao>>, t: Throwable) {
                _internetLostConnectionErrorMessage.postValue(true)
            }

            override fun onResponse(call: Call<DDResponse<UserProfileCollectionDao>>, response: Response<DDResponse<UserProfileCollectionDao>>) {
                Timber
                        .tag("TAG_WRITER_NOVEL")
                        .d("fetchUserProfileData response.")
                if (response.isSuccessful) {
                    if (response.body()?.status == true) {
                        Timber
                                .tag("TAG_WRITER_NOVEL")
                                .d("fetchUserProfileData status is true.")

                        // A signed-out viewer counts as id 0, so the hidden and blocked checks
                        // below treat the profile as belonging to someone else unless userId also
                        // equals 0.
                        val isLogin = UserManager.getInstance().isLogin()
                        val currentUserId = if (isLogin)
                            UserManager.getInstance().getUserId()
                        else
                            0

                        response.body()?.data?.apply {

                            // A hidden profile of another user stops here. Because apply is
                            // inline, the return leaves onResponse, so no profile is stored and no
                            // stat request is made.
                            if (hidden == true) {
                                if (userId != currentUserId) {
                                    val userState = UserState.USER_HIDDEN_STATE

                                    _eventUserStateLiveData.postValue(userState)
                                    _eventUserStateShow.postValue(userState)

                                    return
                                }
                                // Mark user hidden
                                _eventShowHiddenMark.postValue(true)
                            } else if (state?.ban == true) {
                                // These are else-if branches, so when a hidden profile belongs to
                                // the viewer, the ban and block checks are skipped and the profile
                                // goes on to updateUserProfile with the hidden mark shown. A ban
                                // applies no matter who is viewing.
                                val userState = UserState.USER_BANNED_STATE

                                _eventUserStateLiveData.postValue(userState)
                                _eventUserStateShow.postValue(userState)

                                return
                            } else if (state?.block == true && userId != currentUserId) {
                                // Blocking applies only when userId differs from the viewer's id,
                                // so the blocked user can still load their own profile.
                                val userState = UserState.USER_BLOCKED_STATE

                                _eventUserStateLiveData.postValue(userState)
                                _eventUserStateShow.postValue(userState)

                                return
                            }

                            // Reached only by accepted profiles. It stores the profile and then
                            // starts the stat request.
                            updateUserProfile(this)
                        } ?: run {
                            // A successful, status-true response with no data is treated the same
                            // as an HTTP 404: the user is reported as removed.
                            val userState = UserState.USER_REMOVED_STATE

                            _eventUserStateLiveData.postValue(userState)
                            _eventUserStateShow.postValue(userState)

                        }

                    } else {
                        Timber.tag("TAG_WRITER_NOVEL").d("fetchUserProfileData status is false.")
                        // Here HTTP succeeded but the body's status was not true. The server's own
                        // message is shown under a generic title, together with the HTTP code.
                        _errorMessage.value = Triple("เกิดข้อผิดพลาด", response.body()?.message, response.code())
                    }
                } else {
                    Timber.tag("TAG_WRITER_NOVEL").d("fetchUserProfileData unsuccessful.")
                    // Example: 404 becomes USER_REMOVED_STATE, and 503 gets its own title and
                    // message with code 503. A 500 falls to else and reports the fixed code 901
                    // instead of 500.
                    when (response.code()) {
                        404 -> {
                            val userState = UserState.USER_REMOVED_STATE

                            _eventUserStateLiveData.postValue(userState)
                            _eventUserStateShow.postValue(userState)
                        }
                        503 -> {
                            _errorMessage.value = Triple("ระบบเกิดความขัดข้อง", "ตอนนี้ทางทีมงานกำลังเร่งดำเนินการแก้ไข \\n ขออภัยด้วยนะคะ", response.code())
                        }
                        else -> {
                            _errorMessage.value = Triple("เกิดข้อผิดพลาด", "ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (901)", 901)
                        }
                    }
                }
            }

        })
    }

    /**
     * Must run before fetchUserStat, because the stat callback pairs this stored profile with the
     * new stat.
     */
    private fun updateUserProfile(userProfile: UserProfileCollectionDao) {
        this.userProfile = userProfile
        fetchUserStat()
    }

    private fun fetchUserStat() {
        // Every stat error posts the same triple to both errorFetchUserInfoMessage and
        // eventWriterNovelListShowErrorState. A 503 gets its own message, and every other HTTP
        // failure is reported with code 901.
        writerNovelApi.getUserStat(userId, object : Callback<DDResponse<UserStatCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<UserStatCollectionDao>>, t: Throwable) {
                _internetLostConnectionErrorMessage.postValue(true)
            }

            override fun onResponse(call: Call<DDResponse<UserStatCollectionDao>>, response: Response<DDResponse<UserStatCollectionDao>>) {
                if (response.isSuccessful) {
                    if (response.body()?.status == true) {

                        // data may be null even when status is true; the pair is still emitted,
                        // just with a null stat.
                        val currentWriterNovelUserStateLiveData: UserStatCollectionDao? = response.body()?.data

                        userStat = currentWriterNovelUserStateLiveData
                        // Uses setValue, unlike most posts here, so it relies on Retrofit on
                        // Android delivering callbacks on the main thread.
                        _eventFetchDataUserInfoSuccess.value = userProfile to userStat
                    } else {
                        val pair = Triple("เกิดข้อผิดพลาด", response.body()?.message, response.code())
                        _errorFetchUserInfoMessage.postValue(pair)
                        _eventWriterNovelListShowErrorState.postValue(pair)
                    }
                } else {
                    if (response.code() == 503) {
                        val pair = Triple("ระบบเกิดความขัดข้อง", "ตอนนี้ทางทีมงานกำลังเร่งดำเนินการแก้ไข \\n ขออภัยด้วยนะคะ", response.code())

                        _errorFetchUserInfoMessage.postValue(pair)
                        _eventWriterNovelListShowErrorState.postValue(pair)
                    } else {
                        val pair = Triple("เกิดข้อผิดพลาด", "ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (901)", 901)
                        _errorFetchUserInfoMessage.postValue(pair)
                        _eventWriterNovelListShowErrorState.postValue(pair)
                    }
                }
            }

        })
    }

    /**
     * No request is made here; the retry depends on whatever observes
     * eventFetchWriterUserInfoData.
     */
    fun retryFetchingWriterNovelUserInfo() {
        _eventFetchWriterUserInfoData.postValue(true)
    }
}
