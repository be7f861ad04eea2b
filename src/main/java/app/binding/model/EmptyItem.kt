/*
 * Fieldless entry whose only data is 123 given to CoverListItem.
 */
package app.binding.model

class EmptyItem : CoverListItem(123)
