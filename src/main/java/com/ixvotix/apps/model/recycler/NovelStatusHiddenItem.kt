package com.ixvotix.apps.model.recycler

/**
 * Carries no data of its own.
 */
class NovelStatusHiddenItem : BaseNovelItem(136)
