/*
 * Exposes two observable lists for one user from the local NovelDatabase, that user's pack ids and
 * pack info rows, with both queries set up once when the repository is built.
 */
package com.ixvotix.apps.data.repository

import android.app.Application

import androidx.lifecycle.LiveData

import com.ixvotix.apps.db.NovelDatabase
import com.ixvotix.apps.db.entity.PackInfoEntity

class UserPurchasedRepository(
    application: Application,
    userId: Int,
) {
    var packIdList: LiveData<List<Int>>
    var packInfoList: LiveData<List<PackInfoEntity>>

    init {
        val db = NovelDatabase.getAppDatabase(application)
        packIdList = db.novelDao().getPackId(userId = userId)
        packInfoList = db.novelDao().getPackInfoLiveData(userId)
    }
}
