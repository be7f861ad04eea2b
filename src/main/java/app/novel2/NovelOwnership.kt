/*
 * Returns true only when the receiver equals userId.
 */
package app.novel2

@Suppress("unused")
fun Int.isOwnerThisNovel(userId: Int): Boolean {
    return this == userId
}
