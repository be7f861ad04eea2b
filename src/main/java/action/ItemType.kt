/*
 * Enumerates the item kinds: novel, collection, ebook, favorite and ebook card.
 */
package action

enum class ItemType {
    NOVEL_TYPE,
    COLLECTION_TYPE,
    EBOOK_TYPE,
    FAVORITE_TYPE,
    EBOOK_CARD_TYPE
}
