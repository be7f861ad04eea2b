/*
 * Names the two push actions, receive and open, each tagged with a string code.
 */
package analytics3

enum class PushActionType(private val value: String) {
    RECEIVE("1"),
    OPEN("2")
}
