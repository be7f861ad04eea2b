/*
 * Ids compared with SeeMoreButtonModel.type to choose the button's label and relay.
 */
package app.category.epoxy

enum class GroupCategoryButtonType(val id: Int) {
    GROUP_CATEGORY_SEE_MORE_BUTTON(0),
    GROUP_CATEGORY_SEE_LESS_BUTTON(1)
}
