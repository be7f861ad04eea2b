/*
 * Carries no data; only its TYPE_HEADER_DESCRIPTION_LOADING type marks this entry.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelHeaderDescriptionCoverLoadingItem : BaseNovelItem(NovelCoverContentType.TYPE_HEADER_DESCRIPTION_LOADING)
