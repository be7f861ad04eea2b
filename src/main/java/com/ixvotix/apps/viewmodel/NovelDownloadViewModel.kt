/*
 * Backs a screen that lists downloaded packs. The pack list comes from a NovelDownloadRepository
 * built for the current DDUser's id. Edit mode, delete requests and two counts reach observers
 * through LiveData that the setters post, so the setters may be called from any thread. The plain
 * fields isEditDownload and countDelete change at once, while the posted LiveData values arrive
 * later on the main thread.
 */
package com.ixvotix.apps.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.dao.NovelDownloadItemDao
import com.ixvotix.apps.data.repository.download.NovelDownloadRepository
import com.ixvotix.apps.db.entity.PackInfoEntity

class NovelDownloadViewModel(application: Application) : AndroidViewModel(application) {

    private var novelDownloadRepository: NovelDownloadRepository
    private var _novelDownloadList: LiveData<List<PackInfoEntity>>

    var listNovelDownloadItem: List<NovelDownloadItemDao>? = null

    val novelDownloadList: LiveData<List<PackInfoEntity>>

    var isEditDownload = false
    var countDelete = 0

    private val _isEditDownloadList = MutableLiveData<Boolean>()
    val isEditDownloadList: LiveData<Boolean> = _isEditDownloadList

    private val _isDeleteDownloadList = MutableLiveData<Boolean>()
    val isDeleteDownloadList: LiveData<Boolean> = _isDeleteDownloadList

    private val _countNovelDownloadListDelete = MutableLiveData<Int>()
    val countNovelDownloadListDelete: LiveData<Int> = _countNovelDownloadListDelete

    private val _countNovelDownloadList = MutableLiveData<Int>()
    val countNovelDownloadList: LiveData<Int> = _countNovelDownloadList

    /**
     * Ids of zero or below are ignored, so the field keeps -1 until a positive id arrives and then
     * changes only to another positive id.
     */
    var userId: Int = -1
        set(id) {
            if (id > 0) {
                field = id
            }
        }

    /**
     * The repository uses DDUser's id at construction rather than the userId property, so the list
     * follows whoever was signed in when this view model was created.
     */
    init {
        val userId = DDUser.getInstance().userId
        novelDownloadRepository = NovelDownloadRepository(application, userId)
        _novelDownloadList = novelDownloadRepository.listNovelDownload
        novelDownloadList = _novelDownloadList
    }

    fun setEditDownloadList(isEditDownload: Boolean) {
        _isEditDownloadList.postValue(isEditDownload)
        this.isEditDownload = isEditDownload
    }

    fun setDeleteDownloadList(isDeleteDownloadList: Boolean) {
        _isDeleteDownloadList.postValue(isDeleteDownloadList)
    }

    fun setCountNovelDownloadListDelete(count: Int) {
        countDelete = count
        _countNovelDownloadListDelete.postValue(count)
    }

    fun setCountNovelDownloadList(count: Int) {
        _countNovelDownloadList.postValue(count)
    }

}
