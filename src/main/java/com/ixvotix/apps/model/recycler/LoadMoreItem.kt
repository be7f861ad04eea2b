/*
 * A novel item with no fields, tagged LoadingType.TYPE_LOAD_MORE rather than a cover-content type.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.LoadingType

class LoadMoreItem : BaseNovelItem(LoadingType.TYPE_LOAD_MORE)
