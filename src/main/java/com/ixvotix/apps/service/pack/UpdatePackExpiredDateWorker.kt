/*
 * Refreshes the stored pack expiry date as a WorkManager job, skipping users whose saved stamp
 * already falls on today. doWork first reads a per-user timestamp from shared preferences through
 * isUpdatePackExpiredDate and ends early when that stamp's local date is today. Otherwise, when
 * the NovelDao reports pack rows for the user, it passes the current UTC time to
 * updateExpireDatePack. It then saves that moment as the new stamp, so later runs on the same day
 * stop at the first check.
 */
package com.ixvotix.apps.service.pack

import android.content.Context
import android.content.SharedPreferences

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.db.NovelDatabase
import com.ixvotix.apps.db.dao.NovelDao

import java.util.TimeZone

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

import timber.log.Timber

class UpdatePackExpiredDateWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    /**
     * Returns failure only when no user is logged in or the user id is 0; every other path returns
     * success, including the early same-day exit.
     */
    override fun doWork(): Result {
        val user = DDUser.getInstance()
        if (user.isLogin) {
            val userId = DDUser.getInstance().userId
            if (userId != 0) {
                val isUpdated = isUpdatePackExpiredDate(userId)
                if (isUpdated) {
                    Timber.d("---- Same Day ---")
                    return Result.success()
                }

                Timber.d("---- Not Same Day ---")
                val novelDao = NovelDatabase.getAppDatabase(AppContextHolder.getInstance().context)
                    .novelDao()
                // With no pack rows for the user no stamp is written, so the next run checks the
                // database again.
                return if (isPackOffline(novelDao, userId)) {
                    val nowTime = Instant.now().atOffset(ZoneOffset.UTC)
                    novelDao.updateExpireDatePack(userId, nowTime)
                    getListDateTime()

                    /* Update Last Time Update */
                    val editor = getEditor()
                    // The stamp is saved only after the DAO update, so an exception there leaves
                    // today unmarked; the key includes the user id, so each account keeps its own
                    // stamp.
                    editor?.putString(
                        "PREF_UPDATE_EXP_PACK_DATE_$userId",
                        Instant.now().atOffset(ZoneOffset.UTC).toString()
                    )
                    editor?.apply()
                    Result.success()

                } else Result.success()
            }
        }
        return Result.failure()
    }

    private fun getListDateTime(): Boolean {
        val listDateTime = NovelDatabase.getAppDatabase(AppContextHolder.getInstance().context)
            .novelDao()
            .getDateTimeAllPack(DDUser.getInstance().userId)

        Timber.d("List Time : %s", listDateTime)
        return listDateTime.isNullOrEmpty()
    }

    private fun isUpdatePackExpiredDate(userId: Int): Boolean {
        val isUpdated = getPreference().getString(
            "PREF_UPDATE_EXP_PACK_DATE_$userId",
            ""
        )

        // A missing or empty stamp means no update has been recorded yet, so the update is treated
        // as due.
        if (isUpdated.isNullOrEmpty())
            return false

        // The stored text comes from OffsetDateTime.toString, which parse reads back; the instant
        // is then placed in the device's default zone, so a stamp taken at 23:30 UTC counts as the
        // next day in a UTC+7 zone.
        val instanceNow = OffsetDateTime.parse(isUpdated).toInstant()
        Timber.d("Instant now : %s", instanceNow)
        val localDateNow =
            instanceNow.atZone(DateTimeUtils.toZoneId(TimeZone.getDefault())).toLocalDate()
        Timber.d("Date : %s", localDateNow)

        Timber.d("Local Date now : %s", LocalDate.now())
        // LocalDate.now also uses the system default zone, so both dates are compared in the same
        // zone.
        return localDateNow == LocalDate.now()
    }

    private fun isPackOffline(novelDao: NovelDao, userId: Int): Boolean {
        Timber.d("Count pack : %s", novelDao.countAllPackInfoUser(userId))
        return novelDao.countAllPackInfoUser(userId) > 0
    }

    /**
     * Both the stamp read and the stamp write go through this one private preferences file.
     */
    private fun getPreference(): SharedPreferences {
        return AppContextHolder.getInstance().context
            .getSharedPreferences("com.ixvotix.apps.manager", Context.MODE_PRIVATE)
    }

    private fun getEditor(): SharedPreferences.Editor? {
        return getPreference().edit()
    }
}
