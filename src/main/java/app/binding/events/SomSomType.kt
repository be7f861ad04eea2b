/*
 * Two kinds, SOMSOM_CRY and SOMSOM_RECOMMEND, with no extra data.
 */
package app.binding.events

enum class SomSomType {
    SOMSOM_CRY,
    SOMSOM_RECOMMEND
}
