package com.ixvotix.apps.db.dao

import androidx.lifecycle.LiveData

import com.ixvotix.apps.db.entity.ChapterProgressEntity

interface ChapterProgressDao {

    fun getAll(): List<ChapterProgressEntity>

    /**
     * Null when no row is stored; the row is keyed by user, story and chapter together.
     */
    fun findByChapterId(uid: Int, storyId: Int, chapterId: Int): ChapterProgressEntity?

    fun findByStory(storyId: Int): List<ChapterProgressEntity>

    fun findByStoryLiveData(storyId: Int): LiveData<List<ChapterProgressEntity>>

    fun countUsers(): Int

    fun insert(chapterProgress: ChapterProgressEntity)

    fun insertAll(vararg chapterProgress: ChapterProgressEntity)

    fun delete(chapterProgress: ChapterProgressEntity)

    /**
     * There is no uid parameter, so this cannot be limited to one user's progress.
     */
    fun deleteByStory(storyId: Int)
}
