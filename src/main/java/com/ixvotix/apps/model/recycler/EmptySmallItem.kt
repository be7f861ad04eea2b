/*
 * A novel item with no fields, tagged TYPE_SMALL_EMPTY, the counterpart of the large variant.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class EmptySmallItem : BaseNovelItem(NovelCoverContentType.TYPE_SMALL_EMPTY)
