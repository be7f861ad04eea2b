/*
 * A fieldless list entry that passes 139 to CoverListItem.
 */
package app.binding.model

class BlankItem : CoverListItem(139)
