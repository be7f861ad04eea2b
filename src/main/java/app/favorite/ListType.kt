/*
 * Base for list rows, carrying an integer type tag fixed at construction.
 */
package app.favorite

open class ListType(val type: Int)
