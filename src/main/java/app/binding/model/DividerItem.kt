/*
 * Fieldless entry that passes only the value 145 to CoverListItem.
 */
package app.binding.model

class DividerItem : CoverListItem(145)
