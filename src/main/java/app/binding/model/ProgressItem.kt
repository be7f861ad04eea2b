/*
 * Fieldless progress entry passing the fixed value 137 to CoverListItem.
 */
package app.binding.model

class ProgressItem : CoverListItem(137)
