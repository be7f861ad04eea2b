/*
 * Loads short previews of the user's collections and favorites in two chained requests and
 * publishes them together. loadCollectionList runs first, and only on a successful response does
 * it trim the collection rows and call loadFavoriteList. A successful favorites response then
 * emits both lists as one Pair. The trimmed results are kept in the two public vars between the
 * calls, so the Pair carries whatever collection preview was last stored. Any failure or
 * unsuccessful response in either step posts the same localized try-again-later message instead.
 */
package app.favorite

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api2.ApiClient
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.collection.ListCollectionDao
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CollectionFavoriteViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Context = application
    /**
     * Collection preview, capped at four rows; it is also read when the Pair is built.
     */
    var partCollectionItemList: List<ListType> = listOf()
    /**
     * Favorite preview, capped at six items.
     */
    var partFavoriteItemList: List<NovelCollectionDao> = listOf()

    private val _failLoadMessage = MutableLiveData<String>()
    val responseFailLoadData: LiveData<String> get() = _failLoadMessage

    private val _responseCollectionFavoriteList =
        MutableLiveData<Pair<List<ListType>, List<NovelCollectionDao>>>()
    val responseCollectionFavoriteList: LiveData<Pair<List<ListType>, List<NovelCollectionDao>>> get() = _responseCollectionFavoriteList


    fun loadCollectionList(
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20())
    ) {
        httpService.getPartCollectionListByUser(callback = object : Callback<DDResponse<ListCollectionDao>> {
                override fun onFailure(call: Call<DDResponse<ListCollectionDao>>, t: Throwable) {
                    Timber.tag("TAG_FAVORITE").d("loadCollectionList failure : $t")
                    // A failure only sets the message, and the previews already stored in the vars
                    // stay as they were.
                    _failLoadMessage.value =
                        context.resources.getString(R.string.message_error_try_again_later)
                }

                override fun onResponse(
                    call: Call<DDResponse<ListCollectionDao>>,
                    response: Response<DDResponse<ListCollectionDao>>
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_FAVORITE").d("loadCollectionList isSuccessful")

                        // Caps the preview at four rows. A list of 7 gives 4, a list of 2 gives 2,
                        // and a missing body or list gives 0.
                        val maxItem = if((response.body()?.data?.list?.size ?: 0) >= 4)
                            4
                        else
                            response.body()?.data?.list?.size ?: 0

                        partCollectionItemList = CollectionListFactory.createPartCollectionList(
                            response.body()?.data?.list
                        ).run {
                            // subList(0, 0) would give an empty list, so a zero cap keeps the
                            // factory output as it is.
                            if (maxItem != 0)
                                subList(0, maxItem)
                            else
                                this
                        }

                        // Favorites are fetched only after collections succeed, so a collection
                        // failure never emits the Pair.
                        loadFavoriteList()
                    } else {
                        Timber.tag("TAG_FAVORITE").d("loadCollectionList fail")
                        _failLoadMessage.value =
                            context.resources.getString(R.string.message_error_try_again_later)
                    }
                }

            })

    }

    fun loadFavoriteList(
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20())
    ) {
        httpService.getParFavoriteListByUser(object : Callback<DDResponse<NovelListCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<NovelListCollectionDao>>, t: Throwable) {
                Timber.tag("TAG_FAVORITE").d("loadFavoriteList failure : $t")
                _failLoadMessage.value =
                    context.resources.getString(R.string.message_error_try_again_later)
            }

            override fun onResponse(
                call: Call<DDResponse<NovelListCollectionDao>>,
                response: Response<DDResponse<NovelListCollectionDao>>
            ) {
                if (response.isSuccessful) {
                    Timber.tag("TAG_FAVORITE").d("loadFavoriteList isSuccessful")

                    // Uses the same cap rule with six: 10 favorites give 6, 3 give 3, and no list
                    // gives 0.
                    val maxItem = if((response.body()?.data?.list?.size ?: 0) >= 6)
                        6
                    else
                        response.body()?.data?.list?.size ?: 0

                    // Unlike the collection step, a zero cap here yields an empty list through
                    // subList(0, 0).
                    partFavoriteItemList = CollectionListFactory.createPartFavoriteList(
                        response.body()?.data?.list
                    ).subList(0, maxItem)

                    // Emitting here rather than in loadCollectionList means observers receive both
                    // previews at once.
                    _responseCollectionFavoriteList.value = Pair(partCollectionItemList, partFavoriteItemList)
                } else {
                    Timber.tag("TAG_FAVORITE").d("loadFavoriteList fail")
                    _failLoadMessage.value =
                        context.resources.getString(R.string.message_error_try_again_later)
                }

            }

        })
    }
}
