/*
 * Declares four user-state constants; no fields or behavior are attached.
 */
package app.state

enum class UserState {

    USER_HIDDEN_STATE, USER_REMOVED_STATE,
    USER_BANNED_STATE, USER_BLOCKED_STATE

}
