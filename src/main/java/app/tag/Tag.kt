/*
 * Base tag holding an integer type; the subclasses here use 0, 1 and 2.
 */
package app.tag

open class Tag(val type: Int)
