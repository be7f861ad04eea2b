/*
 * Fieldless spacer entry passing the fixed value 126 to CoverListItem.
 */
package app.binding.model

class SpacerItem : CoverListItem(126)
