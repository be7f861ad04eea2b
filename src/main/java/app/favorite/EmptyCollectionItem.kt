/*
 * Placeholder row passing 1 to ListType, the view type FavoriteListAdapter inflates as
 * CreateCollectionViewHolder.
 */
package app.favorite

class EmptyCollectionItem : ListType(1)
