/*
 * Declares suspending insert and delete operations on items of type T, which must be called from a
 * coroutine.
 */
package app.store

interface Store<T> {
    suspend fun insert(item: T)
    suspend fun delete(item: T)
}
