/*
 * Carries a state string that is fixed at construction and read-only afterwards.
 */
package app.binding.model

class StateItem (val state:String)  : CoverListItem(142) {
}
