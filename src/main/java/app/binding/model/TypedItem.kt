/*
 * Open base class storing an integer type; the field is private, so subclasses cannot read it.
 */
package app.binding.model

open class TypedItem(private var type: Int)
