// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
// The reader's display settings, each one a CSS variable (name) stored under a preference key (ref).
package org.readium.r2.shared

import org.json.JSONObject

sealed class UserProperty(var ref: String, var name: String) {

    /** The CSS value of the setting. */
    abstract override fun toString(): String

    val json: JSONObject
        get() = JSONObject().put("name", name).put("value", toString())
}

/** One of [values], chosen by [index]. */
class Enumerable(var index: Int, private val values: List<String>, ref: String, name: String) :
    UserProperty(ref, name) {

    override fun toString(): String = values[index]
}

/** A number from [min] to [max] that moves by [step]; [suffix] is its CSS unit. */
class Incremental(
    var value: Float,
    val min: Float,
    val max: Float,
    private val step: Float,
    private val suffix: String,
    ref: String,
    name: String
) : UserProperty(ref, name) {

    fun increment() {
        if (value + step <= max) value += step
    }

    fun decrement() {
        if (value - step >= min) value -= step
    }

    override fun toString(): String = value.toString() + suffix
}

/** On or off, each state with its own CSS value. */
class Switchable(private val onValue: String, private val offValue: String, var on: Boolean, ref: String, name: String) :
    UserProperty(ref, name) {

    override fun toString(): String = if (on) onValue else offValue
}

class UserProperties {
    val properties: MutableList<UserProperty> = mutableListOf()

    fun addIncremental(value: Float, min: Float, max: Float, step: Float, suffix: String, ref: String, name: String) {
        properties.add(Incremental(value, min, max, step, suffix, ref, name))
    }

    fun addSwitchable(onValue: String, offValue: String, on: Boolean, ref: String, name: String) {
        properties.add(Switchable(onValue, offValue, on, ref, name))
    }

    fun addEnumerable(index: Int, values: List<String>, ref: String, name: String) {
        properties.add(Enumerable(index, values, ref, name))
    }
}
