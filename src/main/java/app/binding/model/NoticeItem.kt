/*
 * Fieldless notice entry passing the fixed value 136 to CoverListItem.
 */
package app.binding.model

class NoticeItem : CoverListItem(136)
