/*
 * Loads the user's part collections and favorites over two chained HTTP callbacks and publishes
 * them together. loadCollectionList converts the collection response, keeps at most 4 entries in
 * partCollectionItemList, then starts loadFavoriteList. loadFavoriteList keeps at most 6 favorites
 * and posts both stored lists as one Pair. Calling loadFavoriteList alone pairs its result with
 * whatever collection list is already stored, which starts empty. Any unsuccessful response or
 * transport failure posts the default error string to responseFailLoadData instead.
 */
package com.ixvotix.apps.ui.favorite

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.collection.ListCollectionDao
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CollectionFavoriteViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the Application rather than an Activity; it is used only to look up error strings.
     */
    private val context: Context = application

    /**
     * Written by loadCollectionList and read by loadFavoriteList when it builds the published
     * Pair.
     */
    var partCollectionItemList: List<BasePartCollectionItem> = emptyList()
    var partFavoriteItemList: List<StoryCollectionDao> = emptyList()

    /**
     * Set only after both requests succeed, so observers get the collections and favorites at
     * once.
     */
    private val _responseCollectionFavoriteList = MutableLiveData<Pair<List<BasePartCollectionItem>, List<StoryCollectionDao>>>()
    val responseCollectionFavoriteList: LiveData<Pair<List<BasePartCollectionItem>, List<StoryCollectionDao>>>
        get() = _responseCollectionFavoriteList

    private val _responseFailLoadData = MutableLiveData<String>()
    val responseFailLoadData: LiveData<String>
        get() = _responseFailLoadData

    /**
     * The default argument builds a new ApiService on each call; a caller can pass its own
     * instance instead.
     */
    fun loadCollectionList(httpService: ApiService = ApiService(RetrofitBuilder.defaultV20())) {
        httpService.getPartCollectionListByUser(callback = object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    Timber.tag("TAG_FAVORITE").d("loadCollectionList isSuccessful")
                    // The cap comes from the raw list size, e.g. 7 raw items give 4 and 3 give 3;
                    // a missing body or another data type gives 0.
                    val limitItemSize =
                        (response.body() as? DDResponse)?.data?.let { data ->
                            (data as? ListCollectionDao)?.let {
                                val listSize = it.list?.size ?: 0
                                if (listSize > 4) 4 else listSize
                            }
                        } ?: 0

                    // A limit of 0 keeps the whole converted list.
                    partCollectionItemList = if (limitItemSize == 0) {
                        PartCollectionFavoriteConverter.createPartCollectionList(
                            (response.body() as? DDResponse)?.data?.let { data ->
                                (data as? ListCollectionDao)?.list
                            }
                        )
                    } else {
                        // Keeps only the first limitItemSize converted entries.
                        PartCollectionFavoriteConverter.createPartCollectionList(
                        (response.body() as? DDResponse)?.data?.let { data ->
                            (data as? ListCollectionDao)?.list
                        }
                    ).subList(0, limitItemSize)
                    }

                    // Chaining here means the favorites request starts only after a successful
                    // collection response.
                    loadFavoriteList()
                } else {
                    Timber.tag("TAG_FAVORITE").d("loadCollectionList fail")
                    // setValue is used here, which LiveData allows only on the main thread.
                    _responseFailLoadData.value = context.resources.getString(R.string.message_error_default)
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                Timber.tag("TAG_FAVORITE").d("loadCollectionList failure : $t")
                _responseFailLoadData.value = context.resources.getString(R.string.message_error_default)
            }
        })
    }

    /**
     * Unlike loadCollectionList, a limit of 0 here yields an empty list, not the whole list.
     */
    fun loadFavoriteList(httpService: ApiService = ApiService(RetrofitBuilder.defaultV20())) {
        httpService.getParFavoriteListByUser(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    Timber.tag("TAG_FAVORITE").d("loadFavoriteList isSuccessful")
                    // For example, 10 raw favorites give a limit of 6.
                    val limitSize = (response.body() as? DDResponse)?.data?.let { data ->
                        (data as? NovelListCollectionDao)?.let { dao ->
                            val listSize = dao.list?.size ?: 0
                            if (listSize > 6) 6 else listSize
                        }
                    } ?: 0
                    // With a limit of 0, subList(0, 0) gives an empty list.
                    partFavoriteItemList =
                        PartCollectionFavoriteConverter.createPartFavoriteList(
                            (response.body() as? DDResponse)?.data?.let { data ->
                                (data as? NovelListCollectionDao)?.list
                            }
                        ).subList(0, limitSize )
                    // Pairs with the collection list stored by the most recent successful
                    // loadCollectionList.
                    _responseCollectionFavoriteList.value =
                        Pair(partCollectionItemList, partFavoriteItemList)

                } else {
                    Timber.tag("TAG_FAVORITE").d("loadFavoriteList fail")
                    _responseFailLoadData.value = context.resources.getString(R.string.message_error_default)
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                Timber.tag("TAG_FAVORITE").d("loadFavoriteList failure : $t")
                _responseFailLoadData.value = context.resources.getString(R.string.message_error_default)
            }
        })
    }
}
