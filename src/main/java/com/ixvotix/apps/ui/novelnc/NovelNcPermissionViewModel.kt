/*
 * Exposes the stored rating permission flag: getIsAllowNovelRating reads it from the store and
 * posts it to a SingleLiveEvent that observers get through isAllowNovelRating, while
 * setAllowNovelRating writes straight to the store.
 */
package com.ixvotix.apps.ui.novelnc

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.SingleLiveEvent
import app.rating.prefs.AllowNovelRatingStore

class NovelNcPermissionViewModel(
    private val novelNcRepository: AllowNovelRatingStore
) : ViewModel() {

    private val allowNovelRatingData = SingleLiveEvent<Boolean>()

    fun getIsAllowNovelRating() = allowNovelRatingData.postValue(novelNcRepository.getIsAllowNovelRating())

    fun isAllowNovelRating(): LiveData<Boolean> = allowNovelRatingData

    fun setAllowNovelRating() = novelNcRepository.setAllowNovelRating()
}
