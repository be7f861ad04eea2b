/*
 * Product kinds, each paired with a fixed integer code from 1 to 4.
 */
package purchase

enum class ProductType(val value: Int) {
    PACKAGE(1), CHAPTER_EA(2), CHAPTER_LOCKED(3), EBOOK(4)
}
