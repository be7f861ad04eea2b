/*
 * Singleton that turns an announcement record into a dialog fragment and decides whether it should
 * be shown. getDialogAnnouncement picks the normal or web builder from the record's type.
 * isShowDialogAnnouncement checks a fixed app version against the record's version range and
 * against the seen version kept in private shared preferences.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.DialogFragment
import app.announcement.AnnouncementDialogFragment
import app.announcement.AnnouncementWebDialog
import app.util.AppContextHolder
import com.ixvotix.apps.dao.announcement.AppAnnouncementItemDao

/**
 * Key for the announcement version recorded as seen. It is read with default 0, so a missing value
 * counts as nothing seen.
 */
private const val EXTRA_VERSION_ANNOUNCEMENT_SEEN = "VERSION_ANNOUNCEMENT_SEEN"
private const val PREF_APP_ANNOUNCEMENT = "PREF_APP_ANNOUNCEMENT"

class AppAnnouncementManager(){

    private val context: Context = AppContextHolder.getInstance().context
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_APP_ANNOUNCEMENT, Context.MODE_PRIVATE)

    /**
     * Copies the text fields and thumbnail into the builder, then maps action items to buttons.
     * With two items, "active" sets the positive button and "default" the negative one, and other
     * types are skipped. With one item, "active" is positive and any other type is negative. A
     * null list or any other count adds no buttons.
     */
    private fun buildNormalDialog(itemDao: AppAnnouncementItemDao, versionAnnouncement:Int): DialogFragment {
        val builder = AnnouncementDialogFragment.Builder()
                .setTitle(itemDao.title)
                .setDescription(itemDao.description)
                .setUrl(itemDao.url)
                .setThumb(itemDao.thumb)
                .setVersionAnnouncement(versionAnnouncement)

        when (itemDao.actionItemDao?.size) {
            2 -> {
                for (announcementActionItemDao in itemDao.actionItemDao) {
                    when (announcementActionItemDao.type) {
                        "active" -> builder.setPositiveButton(announcementActionItemDao.title, announcementActionItemDao.url)
                        "default" -> builder.setNegativeButton(announcementActionItemDao.title, announcementActionItemDao.url)
                    }
                }
            }
            1 -> {
                if (itemDao.actionItemDao[0].type == "active") {
                    builder.setPositiveButton(itemDao.actionItemDao[0].title, itemDao.actionItemDao[0].url)
                } else {
                    builder.setNegativeButton(itemDao.actionItemDao[0].title, itemDao.actionItemDao[0].url)
                }
            }
        }

        return builder.build()

    }

    private fun buildWebDialog(itemDao: AppAnnouncementItemDao, versionAnnouncement:Int): DialogFragment {

        val builder = AnnouncementWebDialog.Builder()
                .setTitle(itemDao.title)
                .setDescription(itemDao.description)
                .setUrl(itemDao.url)
                .setVersionAnnouncement(versionAnnouncement)

        return builder.build()

    }

    /**
     * Returns null when the record is null or when its type is neither "normal" nor "web".
     */
    fun getDialogAnnouncement(dao: AppAnnouncementItemDao?,versionAnnouncement:Int): DialogFragment? {
        var dialog: DialogFragment? = null

        if (dao?.type == "normal") {
            dialog = buildNormalDialog(dao,versionAnnouncement)
        }else if (dao?.type == "web") {
            dialog = buildWebDialog(dao, versionAnnouncement)
        }

        return dialog
    }

    /**
     * True only when the fixed version code 330 lies in the inclusive min..max range and the
     * stored seen version is below announcementVersion. For example, range 300..400 with seen 3
     * and announcement 4 gives true, while announcement 3 gives false.
     */
    fun isShowDialogAnnouncement(announcementVersion: Int,minimumVersion:Int,maximumVersion:Int): Boolean {

        //เช็คการสั่งปิดการแสดง Dialog
        val appVersionCode = 330

        // ดูว่า Dialog ตรงกับช่วง version ของเรารึป่าว
        val sufficiencyAppVersionAnnouncement:Boolean = appVersionCode in minimumVersion .. maximumVersion

        val versionAnnouncementSeen = prefs.getInt(EXTRA_VERSION_ANNOUNCEMENT_SEEN,0)

        // ดูว่าเรา เคยเห็น version นี้รึยัง
        val alreadyVersionSeen = versionAnnouncementSeen < announcementVersion

        // alreadyVersionSeen is true when the announcement is newer than the stored one, that is,
        // not yet seen.
        return sufficiencyAppVersionAnnouncement && alreadyVersionSeen
    }

    /**
     * The holder builds the instance once. The lazy instance property, synchronized by default,
     * always hands out that same object.
     */
    private object SingletonHolder {
        val INSTANCE = AppAnnouncementManager()
    }

    companion object {
        val instance: AppAnnouncementManager by lazy { SingletonHolder.INSTANCE }
    }
}
