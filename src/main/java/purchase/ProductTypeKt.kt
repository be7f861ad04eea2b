/*
 * Converts between integer codes, ProductType constants and short string labels.
 */
package purchase

/**
 * Compares the code with each constant's value, so any other code, such as 0 or 5, gives null.
 */
fun Int.toProductType(): ProductType? {
    return when (this) {
        ProductType.PACKAGE.value -> ProductType.PACKAGE
        ProductType.CHAPTER_EA.value -> ProductType.CHAPTER_EA
        ProductType.CHAPTER_LOCKED.value -> ProductType.CHAPTER_LOCKED
        ProductType.EBOOK.value -> ProductType.EBOOK
        else -> null
    }
}

/**
 * This when is exhaustive, so adding a ProductType constant stops compiling until it gets a label
 * here.
 */
fun ProductType.toValueString(): String {
    return when (this) {
        ProductType.PACKAGE -> "pack"
        ProductType.CHAPTER_EA -> "ea"
        ProductType.CHAPTER_LOCKED -> "locked"
        ProductType.EBOOK -> "ebook"
    }
}
