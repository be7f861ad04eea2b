/*
 * Fieldless section entry passing the fixed value 132 to CoverListItem.
 */
package app.binding.model

class SectionItem : CoverListItem(132)
