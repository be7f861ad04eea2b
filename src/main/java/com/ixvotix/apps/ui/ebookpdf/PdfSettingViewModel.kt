/*
 * Links the PDF settings screen to PdfSettingRepository. It reads and writes the scroll setting
 * and raises a request for the write-settings permission dialog. Results reach the screen through
 * the read-only LiveData properties, not through return values.
 */
package com.ixvotix.apps.ui.ebookpdf

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.SingleLiveEvent
import app.ebook.repository.PdfSettingRepository

class PdfSettingViewModel(private val pdfSettingRepository: PdfSettingRepository) : ViewModel() {

    private val scrollModeEvent = SingleLiveEvent<Int>()
    private val permissionDialogEvent = SingleLiveEvent<Boolean>()

    val eventScrollModeSettings: LiveData<Int>
        get() = scrollModeEvent

    val eventShowRequestPermissionWriteSettingDialog: LiveData<Boolean>
        get() = permissionDialogEvent


    /**
     * postValue hands the stored setting to observers on the main thread, so this may be called
     * from any thread.
     */
    fun getScrollModeSettings() {
        scrollModeEvent.postValue(pdfSettingRepository.getScrollSetting())
    }

    /**
     * Only the type value of the ScrollType is stored.
     */
    fun setScrollModeSettings(scroll: ScrollType) {
        pdfSettingRepository.setScrollSetting(scroll.type)
    }

    fun showRequestPermissionWriteSettingDialog() {
        permissionDialogEvent.postValue(true)
    }
}
