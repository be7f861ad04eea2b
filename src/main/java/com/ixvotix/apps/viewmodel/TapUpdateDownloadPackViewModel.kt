/*
 * Works out which pack tab to show for one pack item, and publishes that choice through LiveData
 * as "tab-hide", "tab-download" or "tab-update". The check starts only when checkPackItemDao is
 * set to a purchased item with a positive pack id while isCloseTab is false. It then runs off the
 * main thread and looks the pack up in the local database for the current user. If the pack is
 * there, it compares the item's update time with the stored one and posts the status back on the
 * UI thread.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppContextHolder
import app.util.JsonWrapper
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.dao.CheckPackItemDao
import com.ixvotix.apps.db.NovelDatabase
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber
import java.text.SimpleDateFormat

class TapUpdateDownloadPackViewModel : ViewModel() {

    /**
     * The setter stores the item only when accessType is "purchased" and packId is above zero, and
     * otherwise keeps the previous value. A null or non-purchased item stores nothing and
     * publishes "tab-hide" at once.
     */
    var checkPackItemDao: CheckPackItemDao? = null
        set(value) {
            Timber.d("set pack item")
            if (value?.accessType.equals("purchased")) {
                Timber.d("set pack item purchased")
                value?.packId!!.run {
                    if (this > 0) {
                        field = value
                        // When isCloseTab is true, the item is still stored but no check runs, so
                        // the published status stays as it was.
                        if(!isCloseTab) {
                            checkTabUpdateDownloadPackViewModel()
                        }
                    }
                }
            } else {
                Timber.d("set pack item not purchased")
                isVisibilityTabUpdateDownloadPack?.value = "tab-hide"
            }
        }
    var isCloseTab = false

    private var isVisibilityTabUpdateDownloadPack: MutableLiveData<String>? = null
    /**
     * This LiveData is created on the first read. Read it before setting checkPackItemDao, because
     * every update goes through the private backing field and is skipped while that field is still
     * null.
     */
    val visibilityTabUpdateDownloadPack: MutableLiveData<String>
        get() {
            if (this.isVisibilityTabUpdateDownloadPack == null) {
                this.isVisibilityTabUpdateDownloadPack = MutableLiveData()
            }
            return this.isVisibilityTabUpdateDownloadPack!!
        }

    /**
     * Every branch of the background check assigns this before uiThread reads it. Reading it
     * before any check has run throws.
     */
    lateinit var status: String


    private fun checkTabUpdateDownloadPackViewModel() {
        doAsync {
            Timber.d("checkTabUpdateDownloadPackViewModel pack id : ${checkPackItemDao?.packId!!}")
            // The lookup uses the current user's id, so the same pack id stored for a different
            // user does not count.
            val packOnDb = NovelDatabase.getAppDatabase(AppContextHolder.getInstance().context)
                .novelDao().findByPackId(DDUser.getInstance().userId, checkPackItemDao?.packId!!)
            Timber.d("Pack id on database : $packOnDb")
            Timber.d("checkTabUpdateDownloadPackViewModel packOnDb != null")

            // A result of zero or less means the pack is not stored for this user, so the download
            // tab is chosen without reading any dates.
            if (packOnDb > 0) {
                Timber.d("checkTabUpdateDownloadPackViewModel packOnDb > 0")
                // The Z pattern takes zones written like +0700. Any string that does not fit makes
                // parse throw, and that path falls back to "tab-hide".
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val userId = DDUser.getInstance().userId
                val packInfo = NovelDatabase.getAppDatabase(AppContextHolder.getInstance().context)
                    .novelDao().getPackInfo(userId, checkPackItemDao?.packId!!)

                if (packInfo != null) {
                    // The stored update time is read from the pack-info JSON under data, then
                    // pack, then datetime_update.
                    val dateUpdate = JsonWrapper(packInfo).get("data").get("pack").get("datetime_update", String::class.java)
                    Timber.d("Datetime update : %s", dateUpdate)

                    try {
                        val dateStringHave = dateFormat.parse(checkPackItemDao?.dateUpdate)
                        val dateStringUpdate = dateFormat.parse(dateUpdate)

                        // Example: if the item's dateUpdate is one hour later than the stored
                        // time, the result is "tab-update". An equal or earlier time gives
                        // "tab-hide".
                        if (dateStringHave.after(dateStringUpdate)) {
                            Timber.d("Status tab  update.")
                            status = "tab-update"
                        } else {
                            Timber.d("Status tab  hide.")
                            status = "tab-hide"
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        Timber.d("Status tab exception hide.")
                        status = "tab-hide"
                    }

                } else {
                    Timber.d("Status tab no pack info hide.")
                    status = "tab-hide"
                }
            } else {
                Timber.d("Status tab download.")
                status = "tab-download"
            }

            // LiveData.value may be set only on the main thread, which is why the result is handed
            // back here.
            uiThread {
                isVisibilityTabUpdateDownloadPack?.value = status
            }
        }
    }


}
