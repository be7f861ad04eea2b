/*
 * Writable creation extras that start with a copy of another instance's entries.
 */
package viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? = map[key] as T?

    fun <T> set(key: Key<T>, t: T) {
        // Setting the same key again replaces its earlier value.
        map[key] = t
    }

}
