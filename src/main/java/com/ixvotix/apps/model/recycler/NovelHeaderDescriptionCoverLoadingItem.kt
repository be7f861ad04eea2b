package com.ixvotix.apps.model.recycler

/**
 * Carries no fields beyond what the base class provides.
 */
class NovelHeaderDescriptionCoverLoadingItem : BaseNovelItem(128)
