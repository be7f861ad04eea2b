/*
 * Fieldless placeholder entry passing the fixed value 129 to CoverListItem.
 */
package app.binding.model

class PlaceholderItem : CoverListItem(129)
