/*
 * Fieldless entry that takes its constructor value from PagingConstants.TYPE_LOAD_MORE, not from a
 * literal.
 */
package app.binding.model

import app.paging3.PagingConstants

class LoadMoreItem : CoverListItem(PagingConstants.TYPE_LOAD_MORE)
