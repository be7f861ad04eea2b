/*
 * Decides whether an announcement dialog should be shown and builds it from an announcement item.
 * isShowDialogAnnouncement checks the version bounds and the last seen announcement version, which
 * is kept in private shared preferences. getDialogAnnouncement then picks a web or a normal dialog
 * by the item's type. The class is a process-wide singleton reached through getInstance.
 */
package com.ixvotix.apps.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.DialogFragment
import app.util.AppContextHolder
import com.ixvotix.apps.dao.announcement.AppAnnouncementItemDao
import com.ixvotix.apps.fragment.AppAnnouncementNormalDialogFragment
import com.ixvotix.apps.fragment.AppAnnouncementWebDialogFragment

class AppAnnouncementUtils {

    /**
     * Resolved on first getInstance, so AppContextHolder must already hold a context by then.
     */
    private val mContext = AppContextHolder.getInstance().context
    private val mSharedPreferences: SharedPreferences = mContext.getSharedPreferences("PREF_APP_ANNOUNCEMENT",Context.MODE_PRIVATE)


    private object Holder { val INSTANCE = AppAnnouncementUtils() }

    companion object {
        /**
         * Renames the property getter on the JVM so it does not clash with the getInstance
         * function below, which would otherwise compile to the same signature.
         */
        @get:JvmName("instanceHolder")
        private val instance: AppAnnouncementUtils by lazy { Holder.INSTANCE }
        fun getInstance(): AppAnnouncementUtils {
            return instance
        }
    }


    fun isShowDialogAnnouncement(announcementVersion : Int, minimumVersion : Int, maximumVersion : Int) : Boolean {
        // Defaults to 0 when nothing has been stored yet, so every announcement version above 0
        // counts as unseen.
        val currentAnnouncementSeen = mSharedPreferences.getInt("VERSION_ANNOUNCEMENT_SEEN",0)
        val currentVersionApp = 221
        // Shows only if 221 lies within minimumVersion..maximumVersion and the announcement is
        // newer than the one seen. With bounds 200..230 and seen 3, announcement 4 gives true and
        // announcement 3 gives false.
        return ((minimumVersion <= currentVersionApp && maximumVersion >= currentVersionApp) && (currentAnnouncementSeen < announcementVersion))
    }

    fun getDialogAnnouncement(dao : AppAnnouncementItemDao?, versionAnnouncement: Int) : DialogFragment? {
        var dialogBuilder : DialogFragment? = null
        // A null item, or a type other than "web" or "normal", yields null, so callers must handle
        // getting no dialog.
        val type = dao?.type
        dao?.let {
            when(type){
                "web" ->{
                    dialogBuilder = createDialogWebView(dao, versionAnnouncement)
                }
                "normal" ->{
                    dialogBuilder = createDialogNormal(dao, versionAnnouncement)
                }
                else ->  {

                }
            }
        }
        return dialogBuilder
    }

    private fun createDialogNormal(itemDao: AppAnnouncementItemDao,versionAnnouncement: Int) : DialogFragment {

        val dialogBuilder = AppAnnouncementNormalDialogFragment.Builder()
            .setTitle(itemDao.title)
            .setDescription(itemDao.description)
            .setUrl(itemDao.url)
            .setThumb(itemDao.thumb)
            .setVersionAnnouncement(versionAnnouncement)

        val action = itemDao.actionItemDao
        // Button setup depends on the action count: a null list, an empty list or more than two
        // actions leaves the dialog without these buttons.
        when(action?.size){

            2 ->{
                // With two actions, each is placed by its type; a type that is neither "active"
                // nor "default" is skipped, and two actions of the same type call the same setter
                // twice.
                for (i in action){
                    when(i.type){
                        "active" ->{
                            dialogBuilder.setPositiveButton(i.title,i.url)
                        }
                        "default" ->{
                            dialogBuilder.setNegativeButton(i.title,i.url)
                        }
                    }
                }
            }

            1 ->{
                // A single action becomes the positive button only when its type is "active"; any
                // other type, such as "default", becomes the negative button.
                when(action[0].type){
                    "active" ->{
                        dialogBuilder.setPositiveButton(action[0].title,action[0].url)
                    }

                    else ->{
                        dialogBuilder.setNegativeButton(action[0].title,action[0].url)
                    }
                }
            }

        }

        return dialogBuilder.build()
    }

    private fun createDialogWebView(itemDao: AppAnnouncementItemDao,versionAnnouncement: Int) : DialogFragment{
        // Unlike the normal dialog, the web variant takes no thumbnail and no action buttons from
        // the item.
        return AppAnnouncementWebDialogFragment.Builder()
            .setTitle(itemDao.title)
            .setDescription(itemDao.description)
            .setUrl(itemDao.url)
            .setVersionAnnouncement(versionAnnouncement)
            .build()
    }
}
