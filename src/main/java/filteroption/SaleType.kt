package filteroption

/**
 * Sale filter of an ebook search; type is the query value, the same as the constant name.
 */
enum class SaleType(val type: String) {
    ALL("ALL"),
    FREE("FREE"),
    DISCOUNT("DISCOUNT")
}
