/*
 * Abstract bag of values read by typed Key; the Empty instance returns null for every key.
 */
package viewmodel

abstract class CreationExtras {

    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    interface Key<T>

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

}
