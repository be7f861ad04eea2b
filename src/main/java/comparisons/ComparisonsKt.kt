package comparisons

/**
 * Compares two nullable [Comparable] values.
 */
public fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int {
    return kotlin.comparisons.compareValues(a, b)
}

/**
 * Returns a comparator for [Comparable] objects.
 */
public fun <T : Comparable<*>?> naturalOrder(): Comparator<T> {
    // Unchecked cast: element types are not verified until compare runs.
    @Suppress("UNCHECKED_CAST")
    return kotlin.comparisons.naturalOrder<Comparable<Any>>() as Comparator<T>
}
