/*
 * Fieldless footer entry passing the fixed value 125 to CoverListItem.
 */
package app.binding.model

class FooterItem : CoverListItem(125)
