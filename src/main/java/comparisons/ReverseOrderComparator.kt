package comparisons

/** Compares [Comparable] objects in reverse natural order. */
internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    /**
     * Swapping the operands flips the sign of every result.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
