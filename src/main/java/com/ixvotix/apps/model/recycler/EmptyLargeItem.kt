/*
 * A novel item with no fields, tagged TYPE_LARGE_EMPTY, paired with the small variant.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class EmptyLargeItem : BaseNovelItem(NovelCoverContentType.TYPE_LARGE_EMPTY)
