/*
 * Fieldless header entry passing the fixed value 144 to CoverListItem.
 */
package app.binding.model

class HeaderItem : CoverListItem(144)
