/*
 * Turns a list of category groups into Epoxy models for one list and reports taps through Rx
 * relays. While the list is empty, only a loading model is built. The ALL_NOVEL_CATEGORY group
 * gets one model for its first category. Every other group gets a title and its first four
 * categories, then either the rest plus a see-less button or a see-more button. The expanded state
 * comes from the shared seeMoreCategoryList map or the config flag. During the build, the index of
 * the selected category's model is stored in selectedPosition.
 */
package com.ixvotix.apps.ui.category.epoxy

import com.airbnb.epoxy.EpoxyController
import com.ixvotix.apps.core.model.category.NovelCategoryItemDao
import com.ixvotix.apps.core.model.category.NovelGroupCategoryItemDao
import app.category.epoxy.AllCategoryModel_
import app.category.epoxy.GroupCategoryButtonType
import app.category.epoxy.GroupTitleModel_
import app.category.epoxy.SubGroupModel_
import app.category.epoxy.GroupCategoryLoadingEpoxyModel
import app.category.epoxy.GroupCategorySeeMoreButtonEpoxyModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * selectedGroupCategory is compared as (main, sub) against each category. seeMoreCategoryList maps
 * groupOrder to expanded state and is both read and written by buildModels, so the caller's map
 * gains the false entries it adds.
 */
class CategoryListEpoxyController(
    private val categoryList: List<NovelGroupCategoryItemDao>,
    val seeMoreCategoryList: HashMap<Int, Boolean>,
    private var selectedGroupCategory: Pair<Int, Int>? = null,
    private val enableExpandedGroupCategoryConfig: Boolean
) : EpoxyController() {
    // region View state

    var selectedPosition: Int = 0
        /**
         * Only selectedItemCheck writes this, and buildModels never resets it, so a build in which
         * no category matches keeps the value from an earlier build.
         */
        private set

    // endregion

    // region Private functions

    /**
     * Returns whether the given category is the selected one and, if so, remembers
     * the position of the model about to be added.
     */
    private fun selectedItemCheck(main: Int, sub: Int, selectedCat: Pair<Int, Int>?): Boolean {
        return (selectedCat != null && main == selectedCat.first && sub == selectedCat.second).apply {
            if (this) {
                // modelCountBuiltSoFar counts the models already added, which equals the index the
                // next model will take, so this must run before that model's addTo. For example,
                // after a title and two items it stores 3. If several categories match, the last
                // one wins.
                selectedPosition = this@CategoryListEpoxyController.modelCountBuiltSoFar
            }
        }
    }

    // endregion

    // region Relays

    private val categorySelectingRelay: PublishRelay<Triple<Int, Int, NovelCategoryItemDao>> by lazy {
        // Created on first access; a PublishRelay passes each value only to subscribers present at
        // that moment, so nothing sent earlier is replayed.
        PublishRelay.create()
    }

    fun bindCategorySelectingRelay(): Observable<Triple<Int, Int, NovelCategoryItemDao>> {
        // hide() exposes the selection stream as a plain Observable, so subscribers cannot push
        // values into the relay.
        return categorySelectingRelay.hide()
    }

    private val onClickSeeMoreCategoriesRelay: PublishRelay<NovelGroupCategoryItemDao> by lazy {
        PublishRelay.create()
    }

    private val onClickSeeLessCategoriesRelay: PublishRelay<NovelGroupCategoryItemDao> by lazy {
        PublishRelay.create()
    }

    fun bindOnClickSeeMoreCategoriesRelay(): Observable<NovelGroupCategoryItemDao> {
        return onClickSeeMoreCategoriesRelay.hide()
    }

    fun bindOnClickSeeLessCategoriesRelay(): Observable<NovelGroupCategoryItemDao> {
        return onClickSeeLessCategoriesRelay.hide()
    }

    // endregion

    override fun buildModels() {
        // With no groups, a single loading model with a fixed id is the whole list.
        if (categoryList.isEmpty()) {
            add(
                GroupCategoryLoadingEpoxyModel()
                    .id(CategoryViewType.GROUP_CATEGORY_LOADING.id)
            )
            return
        }

        categoryList.forEach { groupCategory ->
            if (groupCategory.groupOrder == CategoryGroupType.ALL_NOVEL_CATEGORY.order) {
                // All novel items
                if (groupCategory.categories.isNotEmpty()) {
                    AllCategoryModel_().apply {
                        // Ids join the view type with groupOrder, for example "1:0" for the
                        // all-novel group, so the same model keeps its id across rebuilds.
                        id("${CategoryViewType.GROUP_CATEGORY_ALL_TYPE.id}:${groupCategory.groupOrder}")
                        // Only the first category of this group is shown; any others in it are not
                        // built.
                        groupCategoryItem(groupCategory.categories[0])
                        selected(
                            selectedItemCheck(
                                groupCategory.categories[0].main,
                                groupCategory.categories[0].sub,
                                selectedGroupCategory
                            )
                        )
                        categorySelectingRelay(this@CategoryListEpoxyController.categorySelectingRelay)
                    }.addTo(this)
                }
            } else {
                // A group with no categories gets no header, and the item loop and button check
                // below add nothing for it either.
                if (groupCategory.categories.isNotEmpty()) {
                    // Categories header
                    GroupTitleModel_().apply {
                        id("${CategoryViewType.GROUP_CATEGORY_TITLE.id}:${groupCategory.groupOrder}")
                        groupCategoryTitle(groupCategory.groupTitle)
                        groupCategoryImageUrl(groupCategory.groupImageUrl)
                    }.addTo(this)
                }

                // Categories items
                groupCategory.categories.take(4).forEachIndexed { index, categoryItem ->
                    SubGroupModel_()
                        .id("${CategoryViewType.GROUP_CATEGORY_ITEM.id}:${categoryItem.main}:${categoryItem.sub}")
                        .groupCategoryItem(categoryItem)
                        .categorySelectingRelay(categorySelectingRelay)
                        .selected(
                            selectedItemCheck(
                                categoryItem.main,
                                categoryItem.sub,
                                selectedGroupCategory
                            )
                        )
                        .subCategoryIndex(index)
                        .addTo(this)
                }

                // Buttons appear only above four categories. A group of exactly four shows all
                // four with no button. A group of seven shows four plus see-more when collapsed,
                // or all seven (extra items indexed 4 to 6) plus see-less when expanded.
                if (groupCategory.categories.size > 4) {
                    // A missing map entry counts as collapsed. The config flag expands every group
                    // regardless of the map, so no see-more button is built while it is set.
                    if (seeMoreCategoryList[groupCategory.groupOrder] == true || enableExpandedGroupCategoryConfig) {
                        // If seeMore is true or the group is expanded by config
                        groupCategory.categories.drop(4).forEachIndexed { index, categoryItem ->
                            SubGroupModel_()
                                .id("${CategoryViewType.GROUP_CATEGORY_ITEM.id}:${categoryItem.main}:${categoryItem.sub}")
                                .groupCategoryItem(categoryItem)
                                .categorySelectingRelay(categorySelectingRelay)
                                .selected(
                                    selectedItemCheck(
                                        categoryItem.main,
                                        categoryItem.sub,
                                        selectedGroupCategory
                                    )
                                )
                                .groupOrder(groupCategory.groupOrder)
                                .subCategoryIndex(index + 4)
                                .addTo(this)
                        }

                        // See less button
                        GroupCategorySeeMoreButtonEpoxyModel()
                            .id("${CategoryViewType.GROUP_CATEGORY_SEE_LESS_BUTTON.id}:${groupCategory.groupOrder}")
                            .groupCategoryItem(groupCategory)
                            .type(GroupCategoryButtonType.GROUP_CATEGORY_SEE_LESS_BUTTON.id)
                            .onClickSeeLessCategoriesRelay(onClickSeeLessCategoriesRelay)
                            .addTo(this)
                    } else {
                        // If seeMore is not true
                        seeMoreCategoryList[groupCategory.groupOrder] = false

                        // See more button
                        GroupCategorySeeMoreButtonEpoxyModel()
                            .id("${CategoryViewType.GROUP_CATEGORY_SEE_MORE_BUTTON.id}:${groupCategory.groupOrder}")
                            .groupCategoryItem(groupCategory)
                            .type(GroupCategoryButtonType.GROUP_CATEGORY_SEE_MORE_BUTTON.id)
                            .onClickSeeMoreCategoriesRelay(onClickSeeMoreCategoriesRelay)
                            .addTo(this)
                    }
                }
            }
        }
    }
}
