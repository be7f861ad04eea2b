/*
 * Fieldless retry entry passing the fixed value 128 to CoverListItem.
 */
package app.binding.model

class RetryItem : CoverListItem(128)
