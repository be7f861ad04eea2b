/*
 * Sets up once, at construction, an observable list of the pack info rows stored for one user in
 * the local NovelDatabase.
 */
package com.ixvotix.apps.data.repository.download

import android.app.Application

import androidx.lifecycle.LiveData

import com.ixvotix.apps.db.NovelDatabase
import com.ixvotix.apps.db.entity.PackInfoEntity

class NovelDownloadRepository(application: Application, userId: Int) {
    var listNovelDownload: LiveData<List<PackInfoEntity>>

    init {
        val db = NovelDatabase.getAppDatabase(application)
        listNovelDownload = db.novelDao().getPackInfoByUser(userId)

    }
}
