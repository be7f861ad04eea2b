/*
 * Declares data access for novel chapters and pack info. Most lookups are keyed by a user id
 * together with a story, chapter or pack id. Methods that return LiveData let callers observe
 * results, while the others return plain values or counts directly.
 */
package com.ixvotix.apps.db.dao

import androidx.lifecycle.LiveData

import com.ixvotix.apps.db.entity.NovelChapterEntity
import com.ixvotix.apps.db.entity.PackInfoEntity

import org.threeten.bp.OffsetDateTime

interface NovelDao {

    fun getNovelChapterByStoryId(uid: Int, storyId: Int): LiveData<List<NovelChapterEntity>>

    fun getPackId(userId: Int): LiveData<List<Int>>

    fun countAllPackInfoUser(uid: Int): Int

    fun countAllNovelChapter(): Int

    fun countAllPackInfo(): Int

    fun insertNovel(novelEntity: NovelChapterEntity)

    fun updateNovel(novelEntity: NovelChapterEntity)

    /**
     * The returned LiveData is itself nullable, so callers must handle null before observing it.
     */
    fun getInfoChapterLiveData(storyId: Int, chapterId: Int): LiveData<NovelChapterEntity>?

    fun findByChapterId(storyId: Int, chapterId: Int): NovelChapterEntity?

    fun getPackInfoLiveData(uid: Int): LiveData<List<PackInfoEntity>>

    fun getPackInfo(uid: Int): List<PackInfoEntity>?

    fun getChapterPackOnDatabase(uid: Int, storyId: Int, chapterId: Int): Int

    fun countChapterPack(uid: Int, storyId: Int, packId: Int): Int

    fun insetPackInfo(packInfoEntity: PackInfoEntity)

    fun deleteNovel(novelEntity: NovelChapterEntity)

    /**
     * This overload of getPackInfo takes a user id and a pack id and returns one nullable string,
     * unlike the list of entity rows that the uid-only form returns.
     */
    fun getPackInfo(uid: Int, packId: Int): String?

    fun updateExpireDatePack(uid: Int, currentDay: OffsetDateTime?)

    fun getPackHeaderInfo(uid: Int, packId: Int): String?

    fun getListChapterIDInPack(uid: Int, packId: Int): List<Int>?

    fun deletePackInfo(uid: Int, packId: Int)

    fun deleteNovelChapterInPack(uid: Int, packId: Int)

    fun getPackInfoByUser(uid: Int): LiveData<List<PackInfoEntity>>

    fun getChapterIdByPackId(uid: Int, packId: Int): List<Int>

    fun findByPackId(uid: Int, packId: Int): Int

    /**
     * The result is nullable, so callers must handle both null and an empty list.
     */
    fun getDateTimeAllPack(uid: Int): List<OffsetDateTime>?

}
