/*
 * Turns sticker clicks into one-shot events: clickSticker sets the SingleLiveEvent, and observers
 * read it through the read-only eventStickerClick.
 */
package com.ixvotix.apps.ui.comment.sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.binding.model.StickerItem
import app.common.SingleLiveEvent

class StickerViewModel : ViewModel() {

    private val stickerClickLiveData = SingleLiveEvent<StickerItem>()

    val eventStickerClick : LiveData<StickerItem> = stickerClickLiveData

    fun clickSticker(stickerItem: StickerItem){
        stickerClickLiveData.value = stickerItem
    }

}
