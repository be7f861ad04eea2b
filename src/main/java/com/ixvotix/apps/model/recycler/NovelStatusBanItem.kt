package com.ixvotix.apps.model.recycler

/**
 * Carries no data of its own.
 */
class NovelStatusBanItem : BaseNovelItem(135)
