package com.ixvotix.apps.model.recycler

/**
 * Passes 132, the highest literal given to BaseNovelItem among these items.
 */
class NovelBanNotFoundItem : BaseNovelItem(132)
